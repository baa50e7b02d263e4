package app.wizard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [checkSteps] for this wizard on the default dispatcher. */
suspend fun WizardController.startJob() {
    // Keeps loading and step preparation off the caller's dispatcher.
    withContext(Dispatchers.Default) { checkSteps() }
}

/** The wizard view model's start job ([startJob]), in the form its launch takes. */
class WizardStartJob(private val flow: WizardController, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = flow.startJob()
}
