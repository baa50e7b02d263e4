package app.debug

import app.startup.DatabaseCleanup
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The debug menu's database wipe, as DebugMenuScreen launches it: DatabaseCleanup's debug-menu variant. */
class WipeDatabaseTask(
    private val screen: DebugMenuScreen,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (DatabaseCleanup(screen, null, 1) as suspend () -> Any?).invoke()
    }
}
