/*
 * Base for one wizard step. It keeps the step's JSON map and root context and exposes observable
 * flags for the Next and Back controls, loading and acceptance. It reads its condition, params,
 * title and bar title from the map. Subclasses supply getStepType and may override the enter,
 * execute, skip and item hooks.
 */
package app.wizard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.json3.JsonMaps;
import app.search2.RootContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

public abstract class WizardStep {
    public final RootContext context;
    /**
     * Next starts enabled and Back disabled.
     */
    public final androidx.lifecycle.MutableLiveData nextEnabled;
    public final MutableLiveData backEnabled;
    public final Map<String, ? extends Object> params;
    /**
     * Left null by the constructor.
     */
    public WizardController flow;
    /** Set while the step's own work runs (a sync or a load); the step's layout shows its progress. */
    public final app.network.MutableObservableValue loading = new app.network.MutableObservableValue(Boolean.FALSE);

    /** Raised while Next is pressed on a step that wants acceptance; accept is that acceptance. */
    public final androidx.lifecycle.MutableLiveData<Boolean> enforceAcceptance = new app.network.MutableObservableValue<>(Boolean.FALSE);
    /**
     * Starts with no value, unlike the other flags.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> accept = new app.network.MutableObservableValue<>();

    public WizardStep(RootContext context, Map<String, ? extends Object> map) {
        this.params = map;
        this.context = context;
        this.nextEnabled = new app.network.MutableObservableValue(Boolean.TRUE);
        this.backEnabled = new MutableLiveData(Boolean.FALSE);
    }

    public abstract int getStepType();

    public void onEnter() {
    }

    public LiveData getNextEnabled() {
        return this.nextEnabled;
    }

    /** Next leaves a step only while its Next state is on. */
    public boolean isValid() {
        // Only an explicit FALSE blocks; a null value counts as valid.
        return !Boolean.FALSE.equals(getNextEnabled().getValue());
    }

    /** Whether leaving this step waits for its acceptance; no step asks for one. */
    public boolean getRequiresAcceptance() {
        return false;
    }

    public boolean isSkippable() {
        return false;
    }

    /**
     * The default finishes at once with Unit and never suspends.
     */
    public Object execute(Continuation<? super Unit> frame) {
        return Unit.INSTANCE;
    }

    public final boolean isConditionMet() {
        // Reads condition from the step's top-level map, not from its params.
        return this.context.getConditionEvaluator().evaluate(JsonMaps.valueAtPath("condition", this.params, true));
    }

    public final Map<String, ? extends Object> getParams() {
        // May be null; getTitle and getBarTitle both handle that.
        return (Map) JsonMaps.valueAtPath("params", this.params, true).castTo(Map.class, true);
    }

    public final String getTitle() {
        Map params = getParams();
        if (params != null) {
            String str = (String) JsonMaps.valueAtPath("title", params, true).castTo(String.class, true);
            if (str != null) {
                // The title value is a key resolved through the settings manager; null params or a
                // missing title give null.
                return this.context.getSettingsManager().getString(str);
            }
        }
        return null;
    }

    public String getBarTitle() {
        Map params = getParams();
        if (params != null) {
            String str = (String) JsonMaps.valueAtPath("barTitle", params, true).castTo(String.class, true);
            if (str != null) {
                return this.context.getSettingsManager().getString(str);
            }
        }
        return null;
    }

    /**
     * No items by default, and null rather than an empty list.
     */
    public List<WizardStepType> getItems() {
        return null;
    }
}
