/*
 * Refreshes the article inside a Room transaction, then records a like_add or like_remove
 * analytics event depending on liked, ignoring any error thrown while recording.
 */
package app.search2

import app.analytics.AnalyticsEventFactory
import androidx.room.withTransaction
import app.channel.SyncJob

suspend fun toggleLikeJob(viewModel : LorvaTo, liked: Boolean) {
    val db = viewModel.database
    // The refresh completes before any event is saved.
    db.withTransaction { SyncJob().refreshArticle(viewModel) }
    try {
        if(liked) {
            viewModel.analytics.saveEvent(
                    AnalyticsEventFactory.createArticleEvent("like_add", viewModel.articleDetail.article),
                    true)
        } else {
            viewModel.analytics.saveEvent(
                AnalyticsEventFactory.createArticleEvent("like_remove", viewModel.articleDetail.article),
                true)
        }
    } catch (e: Throwable) {}
}
