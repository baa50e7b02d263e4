/*
 * Sends the collected answers as a quiz-submit analytics event, then runs the router's schedule.
 * Any failure shows a generic error dialog instead of propagating.
 */
package quiz

import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.analytics.AnalyticsEventFactory
import app.version2.DialogHelper
import i18n.StringKey
import utils.DrawableUtils

suspend fun QuizViewModel.QuizSubmitter(data: List<Map<String, Any?>>) {
    try {
        val repository = env.analytics
        val quizSubmitEvent = AnalyticsEventFactory.createQuizSubmitEvent(source, data, isCompleted)
        repository.saveEvent(quizSubmitEvent, true)
        env.router.runSchedule()
    } catch (error: Throwable) {
        DialogHelper.showDialog(
            env.scheduler,
            AlertParams.factory.create(
                env.settingsManager,
                StringKey.UNKNOWN_ERROR_TITLE,
                StringKey.UNKNOWN_ERROR_MESSAGE
            )
        )
    } finally {
        // This runs on success or failure: it clears the flag the collector set before launching,
        // so the last page can submit again, and then reloads the items.
        DrawableUtils.setValue(flagState, false)
        QuizViewModel.loadItems(this)
    }
}
