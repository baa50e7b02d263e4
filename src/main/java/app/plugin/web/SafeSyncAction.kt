package app.plugin.web

import kotlinx.coroutines.CoroutineScope

/**
 * Unlike SyncAction, this refreshes the main view model rather than syncing.
 */
class SafeSyncAction(private val owner: PluginTabController) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Failures of the refresh are ignored.
        runCatching {
            owner.route.router.refreshData()
        }
    }
}
