package app.wizard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [checkSteps] for this wizard on the default dispatcher. */
suspend fun WizardController.startJob() {
    // Keeps loading and step preparation off the caller's dispatcher.
    withContext(Dispatchers.Default) { checkSteps() }
}
