package app.conversation

import android.util.Log
import com.renmetix.androidcore.engine.database.entity.Conversation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that the conversation screen runs once, on IO: the conversation is fetched again with
 * its latest messages. A failed fetch is only logged; the stored messages stay.
 */
class ConversationInitJob(
    private val viewModel: ConversationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.session.refreshConversation()
        } catch (e: Exception) {
            Log.e("ConversationViewModel", "Error refreshing the conversation", e)
        }
    }
}

/**
 * The block that each start of the conversation screen runs: the open conversation's new messages
 * count as seen, so its unread count is cleared.
 */
class ConversationStartJob(
    private val viewModel: ConversationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.session
        val dao = session.database.conversationDao()
        val conversation: Conversation = dao.getById(session.conversation.id) ?: return
        if (conversation.numberOfNewMessages != 0) dao.update(conversation.copy(numberOfNewMessages = 0))
    }
}
