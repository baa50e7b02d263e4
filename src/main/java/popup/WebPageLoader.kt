package popup

import kotlinx.coroutines.CoroutineScope

/**
 * The block the article popup launches when it shows a page that has no work UUID: records the
 * page view, as ArticleDetailSetup's ChannelDeleter does for the article detail.
 */
class WebPageLoader(
    private val viewModel: WebViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackPageView(viewModel.analyticsTracker.analytics)
    }
}
