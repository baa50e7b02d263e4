/*
 * Starts an agenda session by refreshing the channel router's data and then, when a bookmarks
 * channel context is set, queueing a bookmark cleanup job on the IO dispatcher. The function-type
 * invoke only forwards to the scope extension, so both entry points behave the same. The cleanup
 * is launched in the view model's scope, so it is not awaited and can outlive the caller's scope.
 */
package agenda

import androidx.lifecycle.viewModelScope
import app.sorting.BookmarkCleanupJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionStartAction(
    private val session: AgendaViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The block that ViewModelAction launches. */
    override suspend fun invoke(scope: CoroutineScope) { scope.invoke() }

    @JvmName("invokeInScope")
    suspend fun CoroutineScope.invoke() {
        val session = session
        // runCatching covers only the refresh and the launch call itself, since launch returns at
        // once; a failure inside the launched cleanup is not caught here.
        runCatching {
            session.channel.router.refreshData()
            // An unset context makes the getter throw, which runCatching swallows
            if (session.bookmarksChannelContext != null) {
                // Adding Dispatchers.IO to the view model's context keeps that scope's job as
                // parent while moving the cleanup off the caller's thread.
                session.viewModelScope.launch(session.viewModelScope.coroutineContext + Dispatchers.IO) {
                    val session2 = session
                    session2.channelStore.runSynchronized(
                        BookmarkCleanupJob(
                            session2.channelStore,
                            session2.bookmarksChannelContext.channel,
                            null,
                            1
                        )
                    )
                }
            }
        }
    }
}
