/*
 * Fetches the conversation list from the API and saves it only when it is non-empty.
 */
package app.sync3

class FetchConversationsJob(
    private val repository: ConversationRepository
) {
    suspend fun run() {
        // Any thrown failure is swallowed.
        runCatching {
            repository.conversationApi.getConversations(null)?.conversations?.
                takeIf { it.isNotEmpty() }?.let { conversations ->
                    repository.saveConversations(conversations, true, null, true)
                }
        }
    }
}
