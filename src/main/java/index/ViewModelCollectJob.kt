package index

suspend fun IndexViewModel.collectJob() {
    // Failures while refreshing are ignored.
    runCatching {
        // The Result is discarded, so callers cannot tell whether refreshData succeeded.
        session.router.refreshData()
    }
}

/** The pull-to-refresh as the coroutine block that IndexBinding launches. */
class ViewModelCollectJob(
    private val viewModel: IndexViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { viewModel.collectJob() }
}
