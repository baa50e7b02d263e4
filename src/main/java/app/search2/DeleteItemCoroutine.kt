package app.search2

import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.component.ComponentHolder
import app.version2.DialogHelper
import i18n.StringKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The social wall's delete confirmation (DialogClickHandler kind 0): deletes the user's post at the
 * server, then its stored rows, so that the channel's lists drop it, and closes its page; a failure
 * shows the generic error. [LorvaTo.deleting] turns false again when it ends.
 */
internal class DeleteItemCoroutine(
    private val cell: LorvaTo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = cell.rootContext.root.component
        val article = cell.articleDetail.article
        withContext(Dispatchers.IO) {
            try {
                ComponentHolder.getRepositoryFor(ComponentHolder(component.notificationHelper, component.serviceFactory)).deletePost(article.id)
                component.database.articleDao().deleteArticles(listOf(article))
                // The deleted post's page closes (ArticleDetailSetup observes it).
                cell.trackedLive.postValue(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                DialogHelper.showDialog(cell.scheduler, AlertParamsFactory.create(AlertParams.factory, cell.settingsManager, StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE))
            } finally {
                cell.deleting.set(false)
            }
        }
    }
}
