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
        // Suspends until the message is stored, holding repository.conversationsRefreshing.
        repository.conversationsRefreshing.withLock {
            // A message of a conversation that is not stored yet is left to the next refresh.
            val conversation = repository.database.conversationDao().getById(message.conversation) ?: return@withLock
            repository.saveMessages(conversation, listOf(message), false)
        }
    }
}
