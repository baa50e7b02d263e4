/*
 * View model that takes the step left in the static pendingStep and clears it, so each hand-over
 * serves one holder. Creating one with nothing pending throws IllegalStateException.
 */
package app.wizard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.media4.BaseAnalyticsViewModel;

public final class WizardStepHolder extends BaseAnalyticsViewModel {
    public static WizardStep pendingStep;
    public final WizardStep step;

    public WizardStepHolder() {
        super(null);
        WizardStep wizardStep = pendingStep;
        if (wizardStep != null) {
            pendingStep = null;
            this.step = wizardStep;
        } else {
            throw new IllegalStateException("No wizard step to show");
        }
    }

    /** The holder of this step fragment: created with the handed-over step on first use. */
    public static WizardStepHolder of(Fragment fragment) {
        // ViewModelProvider reuses the fragment's holder, so only the first call consumes
        // pendingStep.
        return new ViewModelProvider(fragment).get(WizardStepHolder.class);
    }
}
