/*
 * Wizard step for the welcome layout, always skippable. Its constructor reads the optional
 * consentLabel and intro texts, resolved through the context strings, and a text alignment. It
 * then builds its WelcomeConsentOption at once and uses that option's consentLiveData as the Next
 * button state, falling back to the base nextEnabled when either is null.
 */
package app.onboarding;

import app.helpers.TextAlignParser;
import app.json3.JsonMaps;
import app.search2.RootContext;
import app.style.TextAlign;
import app.wizard.WizardFactory;
import app.wizard.WizardStep;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.Lazy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class WelcomeStep extends WizardStep {
    public final boolean enabled;
    public final Lazy consentOption;
    public final MutableLiveData content;
    public final String intro;
    public final String consentLabel;
    public final TextAlign textAlign;
    public final int layoutId;

    @Override
    public final boolean isSkippable() {
        return this.enabled;
    }

    @Override
    public final int getStepType() {
        return layoutId;
    }

    @Override
    public final LiveData getNextEnabled() {
        return this.content;
    }

    public WelcomeStep(RootContext context, Map<String, ? extends Object> parameters) {
        super(context, parameters);
        MutableLiveData object;
        String resolve;
        String string;
        TextAlign textAlign;
        String string2;
        this.layoutId = R.layout.wizard_welcome_step;
        this.enabled = true;
        String consentText = null;
        Map<String, ? extends Object> parameters2 = getParams();
        // A missing parameter map or a missing consentLabel entry leaves the label null; a present
        // one is resolved before it is stored.
        this.consentLabel = (parameters2 == null || (consentText = (string2 = (String) JsonMaps.valueAtPath("consentLabel", parameters2, true).getAs(String.class, true))) == null) ? consentText : context.getStrings().resolve(string2);
        this.consentOption = CursorColumns.lazy(new WizardFactory(this, 6));
        Map<String, ? extends Object> parameters3 = getParams();
        this.intro = (parameters3 == null || (consentText = (string = (String) JsonMaps.valueAtPath("intro", parameters3, true).getAs(String.class, true))) == null) ? consentText : context.getStrings().resolve(string);
        Map<String, ? extends Object> parameters4 = getParams();
        // A missing map, a missing textAlign entry, or a value that TextAlignParser returns null
        // for all give TextAlign.LEFT.
        this.textAlign = (parameters4 == null || (resolve = (String) JsonMaps.valueAtPath("textAlign", parameters4, true).getAs(String.class, true)) == null || (textAlign = TextAlignParser.parse(resolve)) == null) ? TextAlign.LEFT : textAlign;
        // Forcing the Lazy here builds the consent option during construction, after consentLabel
        // is assigned, since the option's getConsentPurpose reads it.
        WelcomeConsentOption consentOption = (WelcomeConsentOption) this.consentOption.getValue();
        this.content = (consentOption == null || (object = consentOption.consentLiveData) == null) ? this.nextEnabled : object;
    }
}
