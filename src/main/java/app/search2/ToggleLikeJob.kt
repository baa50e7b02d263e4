package app.search2

import app.analytics.AnalyticsEventFactory
import app.channel.SyncJob
import app.shared.util.runInTransaction

suspend fun toggleLikeJob(viewModel : LorvaTo, liked: Boolean) {
    val db = viewModel.database
    // Sync runs first and outside the try, so its failures still propagate to the caller.
    runInTransaction(db, SyncJob(viewModel))
    // Analytics failures are swallowed so they never fail the like toggle.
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
