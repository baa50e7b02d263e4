package app.wizard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import app.actions.UserProfile;
import app.media4.BaseAnalyticsViewModel;

import java.util.List;

public final class WizardViewModel extends BaseAnalyticsViewModel {
    public static WizardController pendingFlow;
    public final WizardController flow;

    /**
     * Takes pendingFlow and clears it. A visible step is handed to WizardStepHolder through its
     * static, so the holder must be created after this.
     */
    public WizardViewModel() {
        super(null);
        WizardController wizardController = pendingFlow;
        pendingFlow = null;
        if (wizardController != null) {
            WizardStep page = (WizardStep) kotlin.collections.CollectionsKt.first(wizardController.visibleSteps());
            WizardStepHolder.pendingStep = page;
        }
        this.flow = wizardController;
        if (wizardController != null) {
            // The start job is tied to viewModelScope.
            Rc.D_2.x(ViewModelKt.getViewModelScope(this), null, new WizardStartJob(wizardController, null), 3);
            List<String> list = wizardController.preferencesToClear;
            if (list != null) {
                // Each listed preference is set to null, and this is skipped when no profile is
                // cached.
                for (String str : list) {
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
        return new ViewModelProvider(fragment).get(WizardViewModel.class);
    }
}
