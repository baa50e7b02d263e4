package app.forms

import android.view.View
import app.navigation.ActionRouter

/**
 * Opens the survey behind this item, anchored on the given view.
 */
class SurveyInsertJob(private val owner: SurveyInsertItem, private val view: View) {
    suspend fun run() {
        val router = ActionRouter(owner.context.rootContext)
        // Throws ClassCastException if the item holds any other insert type.
        val insert = owner.insert as SurveyInsert
        router.openSurvey(insert, owner.context, view)
    }
}
