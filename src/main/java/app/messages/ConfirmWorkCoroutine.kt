package app.messages

import androidx.work.Data
import androidx.work.WorkManager
import app.message.compose.MessageRow
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.workers.MessengerWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The confirm button of a failed message's send-failure dialog: the failed work is cancelled, its
 * message row deleted, and the message (text, meta and attachments as stored) queued to send again
 * as a new pending message. [output] is the failed work's output that the dialog showed. The
 * completion handed in is not used: the block runs in the scope it is launched in.
 */
class ConfirmWorkCoroutine(
    val output: Data,
    val row: MessageRow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = row.message
        val context = row.conversationContext.rootContext.root.component.context
        message.workUUID?.let { WorkManager.getInstance(context).cancelWorkById(it) }
        row.conversationContext.database.messageDao().delete(listOf(message))
        // A message without a sender can't be sent again; it is only removed.
        val senderId = message.fromId ?: return
        val body = NewMessageBody(message.message, message.meta, message.attachmentsMediaItemList)
        MessengerWorker.sendMessage(body, message.conversationId, senderId, context)
    }
}
