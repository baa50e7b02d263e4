/*
 * Hands one WorkInfo to PendingMessagesSender, using the context reached through the message row's
 * conversation chain.
 */
package app.message.compose

import android.content.Context
import androidx.work.WorkInfo
import app.workers.PendingMessagesSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListLoadCoroutine(
  private val `item`: WorkInfo,
  private val `worker`: MessageRow,
) {
  public suspend operator fun invoke() {
    val ctx: Context = worker.conversationContext.rootContext.root.component.context
    // The sender is constructed on the IO dispatcher, so any work its constructor does stays off
    // the caller's thread.
    withContext(Dispatchers.IO) {
      PendingMessagesSender(ctx, listOf(item))
    }
  }
}
