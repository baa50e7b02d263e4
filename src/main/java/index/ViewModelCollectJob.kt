package index

suspend fun IndexViewModel.collectJob() {
    // Failures while refreshing are ignored.
    runCatching {
        // The Result is discarded, so callers cannot tell whether refreshData succeeded.
        session.getDataSource().refreshData()
    }
}
