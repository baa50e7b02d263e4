package app.settings2

class BackgroundSyncLauncher(private val launcher: SyncController) {
    /**
     * Fetches the analytics repository from the holder, then flushes events through it.
     */
    suspend operator fun invoke() {
        val analyticsRepository = launcher.holder.analyticsRepository()
        launcher.flushEvents(analyticsRepository)
    }
}
