/*
 * Marks a conversation's newest message as seen. After a one-second pause it zeroes the stored
 * count of new messages and saves a last-seen analytics event, stamped with the latest message
 * date in UTC. The class below wraps the extension so it can be launched as a coroutine block.
 */
package app.conversation

import android.util.Log
import app.analytics.AnalyticsEventFactory
import app.converter.Message as ConversationMessage
import com.renmetix.androidcore.engine.database.entity.Conversation
import kotlinx.coroutines.delay
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

suspend fun ConversationViewModel.syncLatestMessage(message: ConversationMessage) {
    val prevConversation = session.observeConversation().value as Conversation?
    if (prevConversation == null || message.cdate == prevConversation.lastSeenMsgDate) {
        // Nothing to do when no conversation is loaded yet, or when this message's date already
        // equals the last one seen.
        return
    }
    // The delay is cancellable, so if the launching scope is cancelled within the second, nothing
    // is written.
    delay(1000L)
    val dao = session.database.conversationDao()
    val conversation = prevConversation.copy(numberOfNewMessages = 0)
    dao.update(conversation)
    // Without a latest message date, the count is still reset but no event is saved.
    val latestMessageDate: Date = prevConversation.latestMessageDate ?: return
    val format: DateFormat = SimpleDateFormat(dateFormatPattern, Locale.US)
    // In UTC the pattern's XXX offset prints as Z.
    format.timeZone = TimeZone.getTimeZone("UTC")
    val s = format.format(latestMessageDate)
    // A failure to build or save the event is logged, not thrown.
    try {
        val repository = session.analytics
        val event = AnalyticsEventFactory.createLastSeenEvent(prevConversation.id, s)
        repository.saveEvent(event, true)
    } catch (e: Throwable) {
        Log.e("ConversationViewModel", "Error syncing events", e)
    }
}

/**
 * [syncLatestMessage] as the conversation screen launches it for each newest message that is no
 * pending upload. The completion handed in is not used: the block runs in the scope it is launched in.
 */
class LatestMessageSyncCoroutine(
    val viewModel: ConversationViewModel,
    val message: ConversationMessage,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.syncLatestMessage(message)
}
