/*
 * Cancels a queued WorkManager job by its id and then deletes the row's message from the database.
 * It can run as a coroutine body or be called directly.
 */
package app.message.compose

import androidx.work.WorkManager
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DeleteWorkCoroutine(
  private val `worker`: MessageRow,
  private val `jobId`: UUID,
) : suspend (CoroutineScope) -> Unit {
  /** The form the send-failure dialog launches it in. */
  constructor(worker: MessageRow, jobId: UUID, continuation: Continuation<*>?) : this(worker, jobId)

  /**
   * The scope is ignored, so both entry points run the same steps.
   */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  public suspend operator fun invoke() {
    val manager: WorkManager = WorkManager.getInstance(worker.conversationContext.rootContext.root.component.context)
    manager.cancelWorkById(jobId)
    val db = worker.conversationContext.database.messageDao()
    // The DAO's delete takes a list, so the single message is wrapped in a one-element list.
    val singleton = listOf(worker.message)
    db.delete(singleton)
  }
}
