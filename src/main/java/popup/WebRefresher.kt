package popup

import articledetail.refreshArticle
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * The article popup's refresh when it is shown again, as ArticleRefresher refreshes the article
 * detail: the article's comments are synced, and the time is stamped anew unless another refresh
 * has stamped it since [since].
 */
class WebRefresher(
    private val viewModel: WebViewModel,
    private val since: Date,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshArticle(viewModel.host)
        if (viewModel.lastRefreshed === since) viewModel.lastRefreshed = Date()
    }
}
