package index

/**
 * Unlike collectJob, failures from getAnalytics or recordEvent reach the caller.
 */
suspend fun IndexViewModel.refreshJob() {
    val analytics = session.analytics
    recordEvent(analytics)
}
