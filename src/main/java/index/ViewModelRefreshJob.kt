package index

/**
 * Unlike collectJob, failures from getAnalytics or trackPageView reach the caller.
 */
suspend fun IndexViewModel.refreshJob() {
    val analytics = session.analytics
    trackPageView(analytics)
}

/** The refresh as the coroutine block that IndexFragmentInitializer launches. */
class ViewModelRefreshJob(
    private val viewModel: IndexViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { viewModel.refreshJob() }
}
