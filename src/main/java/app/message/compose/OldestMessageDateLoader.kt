package app.message.compose

import app.coroutines.Tasks
import app.gallery.ContentItem
import app.message.compose.MessagePagingSource
import app.message.compose.MessageRow
import app.timeline.TimelineWorkLambda
import app.util.DrawableUtils
import kotlinx.coroutines.Job

internal class OldestMessageDateLoader(
  private val `pagingSource`: MessagePagingSource,
  private val `first`: ContentItem,
) {
  public suspend operator fun invoke() {
    // Покрываем случай повторной подгрузки, когда refresh уже в работе.
    var refreshWasRunning: Boolean = false
    val activeRefreshJob: Job? = pagingSource.getRefreshJob()
    // If a refresh is running, wait for it so this append starts only after it ends.
    if (activeRefreshJob != null && activeRefreshJob.isActive) {
      refreshWasRunning = true
      pagingSource.getRefreshJob()?.join()
    }
    try {
      val anchorMessage: MessageRow? = first as? MessageRow
      // A non-message anchor loads nothing, but finally still clears the appending state.
      if (anchorMessage == null) {
        return
      }
      // After waiting on a refresh, the profile's oldest stored message date replaces the anchor
      // row's date.
      val since: Long? = if (refreshWasRunning) {
        pagingSource.conversationContext.database.messageDao().findMinConversationMessageDateRaw(pagingSource.conversationContext.getProfile().getId())?.time
      } else {
        anchorMessage.getMessage().getCdate()?.time
      }
      Tasks.await(TimelineWorkLambda(pagingSource, since, null, 3))
    } catch (error: Throwable) {
      // A failed append only ends the appending state.
    } finally {
      DrawableUtils.setState(pagingSource.getAppendingState(), false)
    }
  }
}
