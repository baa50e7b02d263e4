package app.forms

import android.view.View
import app.navigation.ActionRouter

/**
 * Opens the quiz for this insert, using a router built from the host's root context.
 */
class ViewSubmitJob(private val host: QuizInsert, private val view: View) {
    suspend fun run() {
        val router = ActionRouter(host.context.rootContext)
        router.openQuiz(host.quiz, host.context, view)
    }
}
