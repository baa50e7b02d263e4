/*
 * Loads an article for the view model on the IO dispatcher through a new ComponentHolder and marks
 * it loaded on success. Any failure instead shows an unknown-error dialog and sets loadingState to
 * false.
 */
package app.search2

import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.component.ComponentHolder
import app.version2.DialogHelper
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadArticleJob(viewModel : LorvaTo) {
    val holder = viewModel.rootContext.root
    // A new ComponentHolder is built from the root component's preferences and services for this
    // load.
    val holder1 = ComponentHolder(holder.component.notificationHelper, holder.component.serviceFactory)
    withContext(Dispatchers.IO) {
        try {
            holder1.processArticle(viewModel)
            // loaded is set only after processArticle returns without throwing.
            viewModel.loaded.set(true)
        } catch (e : Throwable) {
            DialogHelper.showDialog(viewModel.scheduler, AlertParamsFactory.create(AlertParams.factory, viewModel.settingsManager, StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE))
            // Only the failure path resets loadingState here.
            viewModel.loadingState.value = false
        }
    }
}
