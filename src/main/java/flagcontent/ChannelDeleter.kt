package flagcontent

import app.analytics.AnalyticsEventFactory
import com.renmetix.androidcore.engine.database.entity.Article
import kotlinx.coroutines.CoroutineScope

/**
 * The flag-content screen's submit job (FlagContentAction id 1): the typed [report] about the
 * flagged post, or about the flagged comment of it, goes out as a "flaggedContent" analytics event
 * with the other user events.
 */
class ChannelDeleter(
    private val viewModel: FlagContentViewModel,
    private val report: String,
    private val article: Article,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = AnalyticsEventFactory.createFlaggedContentEvent(report, article, viewModel.commentContent?.comment)
        viewModel.content.analytics.saveEvent(event, true)
    }
}
