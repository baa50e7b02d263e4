package articledetail

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.articledetail.ArticleDetailViewModel
import app.search2.LorvaTo
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Brings an article page up to date, when it is shown again or pulled on its [refresher]: syncs
 * the article's comments (and so its comment count) with the server, then stops the refresher's
 * spinner. The page was last refreshed at [since]; the time is stamped anew only when no other
 * refresh has stamped it in the meantime.
 */
class ArticleRefresher @JvmOverloads constructor(
    private val viewModel: ArticleDetailViewModel,
    private val since: Date?,
    private val refresher: SwipeRefreshLayout? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshArticle(viewModel.content)
        if (viewModel.lastRefreshed === since) viewModel.lastRefreshed = Date()
        refresher?.isRefreshing = false
    }
}

/** The article's comments synced with the server; a failed sync leaves the stored ones. */
internal suspend fun refreshArticle(article: LorvaTo) {
    runCatching { article.interactions().syncComments() }
        .onFailure { if (it is CancellationException) throw it }
}
