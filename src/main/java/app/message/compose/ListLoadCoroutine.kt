package app.message.compose

import android.content.Context
import app.outbox.sendPendingMessages
import app.work.WorkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListLoadCoroutine(
  private val `item`: WorkItem,
  private val `worker`: MessageRow,
) {
  public suspend operator fun invoke() {
    val ctx: Context = worker.conversationContext.getAppComponent().getContext()
    // Sending runs on the IO dispatcher, and this call suspends until it returns.
    withContext(Dispatchers.IO) {
      sendPendingMessages(targetContext = ctx, jobs = listOf(item))
    }
  }
}
