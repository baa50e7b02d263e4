package app.settings2

import kotlinx.coroutines.CoroutineScope

class GuardedSyncJob(private val launcher: SyncController) {
    /**
     * Needs a CoroutineScope receiver; the refresh result is discarded.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Failures of the refresh are swallowed.
        runCatching { launcher.holder.mainViewModel().refreshData() }
    }
}
