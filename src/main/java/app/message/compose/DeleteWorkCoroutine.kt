package app.message.compose

import androidx.work.WorkManager
import java.util.UUID

internal class DeleteWorkCoroutine(
  private val `worker`: MessageRow,
  private val `jobId`: UUID,
) {
  public suspend operator fun invoke() {
    val manager: WorkManager = WorkManager.getInstance(worker.conversationContext.rootContext.root.component.context)
    // The queued work is cancelled before its message row is deleted.
    manager.cancelWorkById(jobId)
    val db = worker.conversationContext.database.messageDao()
    val singleton = listOf(worker.message)
    db.delete(singleton)
  }
}
