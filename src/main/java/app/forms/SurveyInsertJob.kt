/*
 * Launched block that opens the owner's survey insert through an ActionRouter built from the
 * owner's root context, passing the owner's context and the clicked view.
 */
package app.forms

import android.view.View
import app.navigation.ActionRouter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SurveyInsertJob(private val owner: SurveyInsertItem, private val view: View, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** The block that SurveyInsertItem.onShowButtonClick launches. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val router = ActionRouter(owner.context.rootContext)
        // The cast throws ClassCastException if the owner's insert is not a SurveyInsert.
        val insert = owner.insert as SurveyInsert
        router.openSurvey(insert, owner.context, view)
    }
}
