package app.wizard

import android.view.View
import android.widget.Toast
import extensions.findActivity
import androidx.navigation.Navigation
import com.renmetix.tzorg.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showNextStep(controller: WizardController, view: View) {
    controller.runLocked {
        val navigator = controller.navigator.value
        // A pending confirmation takes precedence: this press only runs the stored callback once
        // and clears it, without validating or advancing.
        if (navigator.confirmVisible.value == true) {
            navigator.confirmVisible.value = false
            navigator.confirmNavigationCallback?.invoke()
            navigator.confirmNavigationCallback = null
            return@runLocked
        }

        val currentStep = controller.currentStep ?: return@runLocked
        // If the current step is no longer visible, this is -1, so the check below moves to index
        // 0, the first visible step.
        val currentIndex = controller.visibleSteps().indexOf(currentStep)
        navigator.accept.value = false

        // An invalid step stays put and only reveals the submit button.
        if (!currentStep.isValid) {
            navigator.showSubmitButton.value = true
            return@runLocked
        }

        if (currentStep.requiresAcceptance) {
            // The enforcement flag stays set while acceptance is missing and is cleared only once
            // the step is accepted.
            currentStep.enforceAcceptance.value = true
            if (currentStep.accept.value != true) {
                Toast.makeText(view.context, R.string.wizard_unaccepted_error_title, Toast.LENGTH_SHORT).show()
                return@runLocked
            }
            currentStep.enforceAcceptance.value = false
        }

        // The step saves its choices (its own work) before the wizard moves on from it.
        currentStep.execute()

        if (currentIndex < controller.visibleSteps().size - 1) {
            // The step fragment that opens takes its step from the holder, as runWizardStep hands it on.
            WizardStepHolder.pendingStep = controller.visibleSteps()[currentIndex + 1]
            Navigation.findNavController(view.findActivity(), R.id.wizard_nav_host_fragment).navigate(R.id.wizard_step_fragment)
            controller.currentStep = controller.visibleSteps()[currentIndex + 1]
            navigator.accept.value = controller.currentStep?.accept?.value
        } else {
            // On the last visible step, the checksum is refreshed before leaving the wizard.
            controller.checksum = controller.session.profile()?.calculateChecksum()
            Navigation.findNavController(view.findActivity(), R.id.nav_host_fragment).navigateUp()
            // The profile keeps the finished wizard, as runWizardStep marks it: the start wizard shows no more.
            controller.session.profile()?.markWizardAsCompleted(controller.session.getStore(), controller.name)
        }
    }
}
