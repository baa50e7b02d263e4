package app.message.compose

import app.tasks.Tasks
import app.gallery.ContentItem
import app.message.compose.MessagePagingSource
import app.message.compose.MessageRow
import app.timeline.TimelineWorkLambda
import utils.DrawableUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class OldestMessageDateLoader(
  private val `pagingSource`: MessagePagingSource,
  private val `first`: ContentItem,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Покрываем случай повторной подгрузки, когда refresh уже в работе.
    var refreshWasRunning: Boolean = false
    val activeRefreshJob: Job? = pagingSource.refreshJob
    // If a refresh is running, wait for it so this append starts only after it ends.
    if (activeRefreshJob != null && activeRefreshJob.isActive) {
      refreshWasRunning = true
      pagingSource.refreshJob?.join()
    }
    try {
      val anchorMessage: MessageRow? = first as? MessageRow
      // A non-message anchor loads nothing, but finally still clears the appending state.
      if (anchorMessage == null) {
        return
      }
      // After waiting on a refresh, the conversation's oldest stored message date replaces the anchor
      // row's date.
      val since: Long? = if (refreshWasRunning) {
        pagingSource.context.database.messageDao().findMinConversationMessageDateRaw(pagingSource.context.conversation.id)?.time
      } else {
        anchorMessage.message.cdate?.time
      }
      Tasks.await(TimelineWorkLambda(pagingSource, since, null, 3))
    } catch (error: Throwable) {
      // A failed append only ends the appending state.
    } finally {
      DrawableUtils.setValue(pagingSource.appendingState, false)
    }
  }
}
