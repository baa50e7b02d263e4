package app.conversations

/**
 * Any exception from initializing or refreshing is dropped, so callers never see a failure.
 */
internal suspend fun ConversationListViewModel.toggleLoading() {
    // Failures are caught and dropped
    runCatching {
        if (!host.initialized) {
            // The socket connects again, and its connect fetches the conversations.
            host.initializer().initialize()
        } else {
            // archivedVisible is true only while settings.refreshAll() runs.
            archivedVisible.postValue(true)
            try {
                settings.refreshAll()
            } finally {
                archivedVisible.postValue(false)
            }
        }
    }
    // In a tab the list's spinner shows the app's refresh flag (archivedCount), which this pull did not set.
    if (!host.initialized) host.router.connectionState.postValue(host.router.isRefreshing.value)
}
