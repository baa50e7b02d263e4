package app.navigation

/**
 * refreshing is true only while refreshData() is running.
 */
suspend fun ArticleDetailViewModel.toggleProgress() {
    refreshing.set(true)
    // a failed refresh is ignored; the flag is reset either way
    runCatching { appComponents.mainViewModel.refreshData() }
    refreshing.set(false)
}
