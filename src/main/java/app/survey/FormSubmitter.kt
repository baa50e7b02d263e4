/*
 * Submits a survey screen's answers. If the survey cannot be submitted it shows an
 * already-filled-in dialog; otherwise it validates every question and turns each non-null question
 * value into an answer map. It then saves a form-submit analytics event, runs the router's
 * schedule and shows a thank-you screen. Validation failures and save errors end in alerts on the
 * main thread, and the screen's busy flag is set around the save. submitSurvey launches the whole
 * flow in the screen's scope.
 */
package app.survey

import android.view.View
import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.analytics.AnalyticsEventData
import app.analytics.AnalyticsEventFactory
import app.analytics.AnalyticsEventRepository
import utils.DrawableUtils
import app.version2.DialogHelper
import i18n.StringKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FormSubmitter(private val form: SurveyScreen, private val view: View) : suspend (CoroutineScope) -> Unit {
    /** As ActionDispatcher launches it, with a continuation that is not used. */
    constructor(form: SurveyScreen, view: View, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(form, view)

    /** The block that ActionDispatcher's submit action launches. */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        // When the survey cannot be submitted, only the dialog is shown; nothing is validated or
        // saved.
        if (!form.surveyData.checkCanSubmit()) {
            DialogHelper.showDialog(
                form.context.scheduler,
                AlertParamsFactory.create(AlertParams.factory, form.context.settingsManager, StringKey.FORM_THANKS_TITLE, StringKey.FORM_ALREADY_FILLED_IN_MESSAGE)
            )
            return
        }

        val list = form.sectionItems
        // Error markers left on section items by an earlier attempt are cleared before validation
        // runs again.
        list?.forEach { tableItem ->
            tableItem.error.set(null)
        }

        val errorMessages: ArrayList<Pair<String, SurveyQuestion>> = ArrayList<Pair<String, SurveyQuestion>>()
        for (question in form.items) {
            val errorMessage = question.getErrorMessage()
            if (errorMessage != null) {
                errorMessages.add(Pair(errorMessage, question))
            }
        }

        // Only the first failing question, in item order, is reported. Its alert carries that
        // message and the question text, falling back to a translated unknown-error title when the
        // question has no text.
        if (errorMessages.isNotEmpty()) {
            val (first, second) = errorMessages.first()

            val alertParams = AlertParams(
                first,
                second.text ?: form.context.settingsManager.translateKey(StringKey.UNKNOWN_ERROR_TITLE),
                form.context.settingsManager.translateKey(StringKey.OK),
                null,
                false
            )

            withContext(Dispatchers.Main) {
                SurveyScreen.showAlertForQuestion(form, alertParams, second, first)
            }

            return
        }

        // filter not null
        val answers: ArrayList<Map<String, Any?>?> = ArrayList<Map<String, Any?>?>()
        for (question in form.items) {
            // A question whose value is null adds no answer. Others give a map of question index,
            // group index as type, and the value as response.
            val defaultValue = question.defaultValue

            val answer: Map<String, Any?>? =
                if (defaultValue != null) {
                    mapOf(
                        "id" to question.index,
                        "type" to question.group.index,
                        "response" to defaultValue
                    )
                } else {
                    null
                }

            if (answer != null) {
                answers.add(answer)
            }
        }

        // With no answers at all the method returns without saving or touching the busy flag.
        if (answers.isEmpty()) {
            return
        }

        DrawableUtils.setValue(form.busy, true)

        // A failure while saving or scheduling shows an error alert instead of the thank-you screen.
        var failure: Throwable? = null
        // Any Throwable is caught here, cancellation included, so the busy flag is reset before
        // the outcome is shown.
        try {
            val database: AnalyticsEventRepository = form.context.analytics

            val event: AnalyticsEventData = AnalyticsEventFactory.createFormSubmitEvent(form.surveyData, answers)

            database.saveEvent(event, true)

            form.context.router.runSchedule()
        } catch (th: Throwable) {
            failure = th
        }

        DrawableUtils.setValue(form.busy, false)

        if (failure != null) {
            val errorTitle = form.context.settingsManager.translateKey(StringKey.UNKNOWN_ERROR_TITLE)
            // The failure's message becomes the body, or the title again when the failure has no
            // message.
            val errorParams = AlertParams(
                errorTitle,
                failure.message ?: errorTitle,
                form.context.settingsManager.translateKey(StringKey.OK),
                null,
                false
            )
            withContext(Dispatchers.Main) {
                DialogHelper.showDialog(form.context.scheduler, errorParams)
            }
            return
        }

        // Only a save and schedule that both succeed reach the thank-you screen.
        withContext(Dispatchers.Main) {
            SurveyScreen.showThankYou(form, view)
        }
    }
}

/** Submits the survey in its screen's scope; the submit button's tap (SurveyScreen.handleTap) starts it. */
fun submitSurvey(form: SurveyScreen, view: View) {
    // The launched job is not returned, so callers cannot wait for or cancel this submission.
    form.scope.launch { FormSubmitter(form, view).submit() }
}
