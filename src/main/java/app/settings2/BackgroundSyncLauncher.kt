package app.settings2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BackgroundSyncLauncher(private val launcher: SyncController) : suspend (CoroutineScope) -> Unit {
    /** The start job as FragmentInitCoroutine launches it on the view model's scope. */
    constructor(launcher: SyncController, completion: Continuation<*>?) : this(launcher)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Fetches the analytics repository from the holder, then flushes events through it.
     */
    suspend operator fun invoke() {
        val analyticsRepository = launcher.holder.analyticsRepository()
        launcher.flushEvents(analyticsRepository)
    }
}
