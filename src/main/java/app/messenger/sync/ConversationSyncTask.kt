/*
 * Syncs channel data from the repository on the main dispatcher and saves it to the owner's store
 * while the darkMode flag is held true. It then reports the connection state to the owner's
 * callback, guarded by the loading flag.
 */
package app.messenger.sync

import channeldata.syncChannelData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ConversationSyncTask(
  private val owner: ThemeViewModel,
  private val connected: Boolean,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

  /** The block that ThemeViewModel.applySettings launches. */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {
    val result = withContext(Dispatchers.Main) { owner.repository.syncChannelData(null, connected) }
    owner.darkMode.set(true)
    try {
      owner.store.save(result)
      try {
        // Once loading is true, later syncs still save data but skip onConnected; any error the
        // callback throws is swallowed.
        if (!owner.loading) {
          owner.loading = true
          owner.callback.onConnected(connected)
        }
      } catch (ignore: Throwable) {}
    } catch (e: Throwable) {
      owner.darkMode.set(false)
      return
    }
    owner.darkMode.set(false)
  }
}
