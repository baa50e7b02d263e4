package app.articledetail

import kotlinx.coroutines.CoroutineScope

/**
 * The block ArticleDetailSetup launches once the article page is set up: records the article's
 * page view, as the other screens' refresh jobs do (SearchViewModelRefresh, ViewModelRefreshJob).
 */
class ChannelDeleter(
    private val viewModel: ArticleDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackPageView(viewModel.analyticsTracker.analytics)
    }
}
