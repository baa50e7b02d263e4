/*
 * Maps the current user to one welcome-bar value, chosen by kind. Kind 0 gives the name label,
 * rendered from a Pebble template. Kind 1 gives a Boolean that says whether an availability marker
 * should show. Any other kind gives the greeting text. Both text kinds return "" when the style's
 * HIDE_LABELS is true. A missing HIDE_LABELS counts as false, so the labels show.
 */
package app.navbar;

import app.actions.UserProfile;
import functions.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import kotlin.Pair;
import app.main.AppComponent;
import app.profiles2.AvailabilityStatus;
import app.search2.ChildContext;
import app.style.StyleKey;
import app.style.StyleResolver;
import io.pebbletemplates.pebble.template.PebbleTemplate;
import kotlin.collections.MapsKt;
import i18n.StringKey;
import i18n.Translator;

import java.io.StringWriter;

public final class UserLabelMapper extends LambdaBase implements ActionCallback {
    public final int kind;
    public final WelcomeBarModel model;

    public UserLabelMapper(WelcomeBarModel welcomeBarModel, int kind) {
        super(1);
        this.kind = kind;
        this.model = welcomeBarModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                UserProfile userProfile = (UserProfile) obj;
                if (userProfile != null) {
                    WelcomeBarModel welcomeBarModel = this.model;
                    StyleResolver styleResolver = welcomeBarModel.helper;
                    Boolean booleanProperty = styleResolver.getBooleanProperty(StyleKey.HIDE_LABELS);
                    // Labels show unless HIDE_LABELS is explicitly true.
                    if (booleanProperty != null ? !booleanProperty.booleanValue() : true) {
                        ChildContext childContext = welcomeBarModel.context;
                        Translator translator = childContext.getSettingsManager();
                        String stringProperty = styleResolver.getStringProperty(StyleKey.TEMPLATE);
                        // Without a TEMPLATE style property, the label is just the user's full
                        // name.
                        if (stringProperty == null) {
                            stringProperty = "{{ user.fullName }}";
                        }
                        // The template text is first run through the translator's lookupProject,
                        // and the result is then compiled by the app component's Pebble engine.
                        PebbleTemplate templateEvaluator = ((AppComponent) childContext.getRootContext().root.component).templateEngine.getTemplate(translator.lookupProject(stringProperty));
                        StringWriter stringWriter = new StringWriter();
                        try {
                        // The template sees exactly one variable, user, bound to the profile.
                        templateEvaluator.evaluate(stringWriter, MapsKt.mapOf(new Pair("user", userProfile)));
                        } catch (java.io.IOException e) {
                            // A StringWriter does not fail; Pebble declares the exception for other writers.
                            throw new java.io.UncheckedIOException(e);
                        }
                        String string = stringWriter.toString();
                        Intrinsics.checkNotNull(string);
                        return string;
                    }
                }
                // Reached for a null user or hidden labels.
                return "";
            case 1:
                UserProfile userProfile2 = (UserProfile) obj;
                // True only when the people finder config enables availability, a user exists, and
                // that user's status is anything but AVAILABLE.
                return Boolean.valueOf(this.model.context.getAppConfig().getPeopleFinderConfig().isAvailabilityStatusEnabled() && userProfile2 != null && userProfile2.getAvailabilityStatus() != AvailabilityStatus.AVAILABLE);
            default:
                UserProfile userProfile3 = (UserProfile) obj;
                WelcomeBarModel welcomeBarModel2 = this.model;
                StyleResolver styleResolver2 = welcomeBarModel2.helper;
                Boolean booleanProperty2 = styleResolver2.getBooleanProperty(StyleKey.HIDE_LABELS);
                if (booleanProperty2 != null ? !booleanProperty2.booleanValue() : true) {
                    ChildContext childContext2 = welcomeBarModel2.context;
                    // A null user gets the ordinary greeting; only a user whose birthday is today
                    // gets the birthday string.
                    return (userProfile3 == null || !userProfile3.hasBirthdayToday()) ? childContext2.getSettingsManager().greeting() : childContext2.getSettingsManager().translateKey(StringKey.GREET_BIRTHDAY);
                }
                return "";
        }
    }
}
