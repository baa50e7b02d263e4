package app.search4

import kotlinx.coroutines.CoroutineScope

class SearchViewModelRefresh(
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As SearchPagerSetup launches it, with a continuation that is not used. */
    constructor(viewModel: SearchViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Records a page view through the tracker's repository each time this runs.
        viewModel.trackPageView(viewModel.analyticsTracker.analytics)
    }
}
