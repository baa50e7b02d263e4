package app.survey

import android.view.View
import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.analytics.AnalyticsActivity
import app.analytics.AnalyticsEventFactory
import app.analytics.DatabaseRepository
import app.graphics.DrawableUtils
import app.version2.DialogHelper
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FormSubmitter(private val form: SurveyScreen, private val view: View) {
    suspend fun submit() {
        // An already submitted survey stops here, before any hints are cleared or answers are
        // checked.
        if (!form.surveyData.checkCanSubmit()) {
            DialogHelper.showDialog(
                form.context.scheduler,
                AlertParamsFactory.create(AlertParams.factory, form.context.getLocalizer(), StringKey.FORM_THANKS_TITLE, StringKey.FORM_ALREADY_FILLED_IN_MESSAGE)
            )
            return
        }

        val list = form.buildItems()
        list?.forEach { tableItem ->
            tableItem.hints.set(null)
        }

        val errorMessages: ArrayList<Pair<String, SurveyQuestion>> = ArrayList<Pair<String, SurveyQuestion>>()
        // Every question is checked, but only the first error is shown: its text is the title and
        // the question text is the message.
        for (question in form.items) {
            val errorMessage = question.getErrorMessage()
            if (errorMessage != null) {
                errorMessages.add(Pair(errorMessage, question))
            }
        }

        if (errorMessages.isNotEmpty()) {
            val (first, second) = errorMessages.first()

            val alertParams = AlertParams(
                message = second.text ?: form.context.getLocalizer().getString(StringKey.UNKNOWN_ERROR_TITLE),
                title = first,
                neutralButtonText = form.context.getLocalizer().getString(StringKey.OK)
            )

            // Alerts are UI work, so they are switched to the main thread.
            withContext(Dispatchers.Main) {
                SurveyScreen.showAlertForQuestion(form, alertParams, second, first)
            }

            return
        }

        // filter not null
        val answers: MutableList<Map<String, Any?>?> = ArrayList<Map<String, Any?>?>()
        // Questions with a null value are left out; each answer has the question index as "id" and
        // the group index as "type".
        for (question in form.items) {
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

        // With no answers, nothing is saved and no thank-you screen is shown.
        if (answers.isEmpty()) {
            return
        }

        // Any Throwable from saving is caught, so the flag is always reset below.
        DrawableUtils.update(form.isSubmitting, true)

        // A failure while saving or scheduling is ignored; the thank-you screen is shown anyway.
        try {
            val database: DatabaseRepository = form.context.getPreferences()

            val event: AnalyticsActivity = AnalyticsEventFactory.createFormSubmitEvent(form.surveyData, answers)

            database.saveEvent(event, true)

            form.context.getScheduler().runSchedule()
        } catch (th: Throwable) {
        }

        DrawableUtils.update(form.isSubmitting, false)

        withContext(Dispatchers.Main) {
            SurveyScreen.showThankYou(form, view)
        }
    }
}
