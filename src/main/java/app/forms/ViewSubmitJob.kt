/*
 * Launched block that opens the host's quiz through an ActionRouter built from the host's root
 * context, passing the host's context and the clicked view.
 */
package app.forms

import android.view.View
import app.navigation.ActionRouter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ViewSubmitJob(private val host: QuizInsert, private val view: View, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** The block that QuizInsert.onShowButtonClick launches. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val router = ActionRouter(host.context.rootContext)
        // No cast is needed because the quiz comes straight from the host.
        router.openQuiz(host.quiz, host.context, view)
    }
}
