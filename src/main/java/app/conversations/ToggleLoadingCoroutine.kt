package app.conversations

/**
 * Any exception from initializing or refreshing is dropped, so callers never see a failure.
 */
internal suspend fun ConversationListViewModel.toggleLoading() {
    // Failures are caught and dropped
    runCatching {
        if (!host.initialized) {
            host.initializer().initialize()
        } else {
            // archivedVisible is true only while settings.refreshAll() runs.
            archivedVisible.postValue(true)
            settings.refreshAll()
            archivedVisible.postValue(false)
        }
    }
}
