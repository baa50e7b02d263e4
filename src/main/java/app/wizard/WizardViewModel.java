/*
 * View model that takes the wizard left in the static pendingFlow and clears it. It hands the
 * first visible step to WizardStepHolder.pendingStep, starts WizardStartJob in its view model
 * scope and clears the listed preferences on the current profile. With nothing pending, flow stays
 * null and none of this happens.
 */
package app.wizard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import app.actions.UserProfile;
import app.media4.BaseAnalyticsViewModel;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WizardViewModel extends BaseAnalyticsViewModel {
    public static WizardController pendingFlow;
    public final WizardController flow;

    public WizardViewModel() {
        super(null);
        WizardController wizardController = pendingFlow;
        pendingFlow = null;
        if (wizardController != null) {
            // first throws NoSuchElementException when the wizard has no visible steps.
            WizardStep page = (WizardStep) kotlin.collections.CollectionsKt.first(wizardController.visibleSteps());
            WizardStepHolder.pendingStep = page;
        }
        this.flow = wizardController;
        if (wizardController != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WizardStartJob(wizardController, null));
            List<String> list = wizardController.preferencesToClear;
            if (list != null) {
                for (String str : list) {
                    // The profile is read again for each name, and a null profile skips that name.
                    UserProfile userProfile = (UserProfile) wizardController.session.getStateFlow().getValue();
                    if (userProfile != null) {
                        userProfile.setPreference(str, null);
                    }
                }
            }
        }
    }

    /** The wizard's view model of this fragment: created with the handed-over wizard on first use. */
    public static WizardViewModel of(Fragment fragment) {
        // Later calls return the same instance, so pendingFlow must be set before the first call.
        return new ViewModelProvider(fragment).get(WizardViewModel.class);
    }
}
