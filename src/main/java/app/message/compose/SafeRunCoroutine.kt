/*
 * Runs a sync job for the paging source as a coroutine body and always clears the loading flag
 * afterwards, whether the job finishes or throws.
 */
package app.message.compose

import app.channel.SyncJob
import app.tasks.Tasks
import utils.DrawableUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class SafeRunCoroutine(
  private val `pagingSource`: MessagePagingSource,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Every Throwable is caught here, including cancellation, so no failure reaches the launching
    // scope.
    try {
      Tasks.await(SyncJob(pagingSource, null, 3))
    } catch (error: Throwable) {
      // A failed run only ends the loading state.
    } finally {
      DrawableUtils.setValue(pagingSource.loadingState, false)
    }
  }
}
