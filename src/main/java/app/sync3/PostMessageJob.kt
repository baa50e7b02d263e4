package app.sync3

import com.renmetix.androidcore.engine.messenger.json.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/** Stores a chat message that the notification socket delivered (MessageListener launches it). */
class PostMessageJob(
    private val message: Message,
    private val repository: ConversationRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends until the message is applied to its conversation (syncConversation: the sender,
        // group events, the unread count; an unknown conversation reloads the list), holding
        // repository.conversationsRefreshing.
        repository.conversationsRefreshing.withLock { repository.syncConversation(message) }
    }
}
