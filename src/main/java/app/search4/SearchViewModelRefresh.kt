package app.search4

import kotlinx.coroutines.CoroutineScope

class SearchViewModelRefresh(
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Records a page view through the tracker's repository each time this runs.
        viewModel.trackPageView(viewModel.analyticsTracker.analytics)
    }
}
