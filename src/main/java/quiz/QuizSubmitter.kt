package quiz

import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.analytics.AnalyticsEventFactory
import app.version2.DialogHelper
import i18n.StringKey

suspend fun QuizViewModel.QuizSubmitter(data: List<Map<String, Any?>>) {
    try {
        val repository = host.getAnalyticsRepository()
        val quizSubmitEvent = AnalyticsEventFactory.createQuizSubmitEvent(source, data, isCompleted)
        repository.saveEvent(quizSubmitEvent, true)
        host.getMainViewModel().runSchedule()
    } catch (error: Throwable) {
        DialogHelper.showDialog(
            host.getActivity(),
            AlertParams.factory.create(
                host.getSourceStore(),
                StringKey.UNKNOWN_ERROR_TITLE,
                StringKey.UNKNOWN_ERROR_MESSAGE
            )
        )
    } finally {
        // Runs on success and failure alike, so the flag the collector set is always cleared.
        flagState.value = false
        QuizViewModel.loadItems(this)
    }
}
