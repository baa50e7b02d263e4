package app.sync3

import app.timeline.TimelineWorkLambda
import com.renmetix.androidcore.engine.messenger.json.Message
import kotlinx.coroutines.withContext

class PostMessageJob(
    private val repository: ConversationRepository,
    private val message: Message
) {
    suspend fun run() {
        // Suspends until TimelineWorkLambda finishes on repository.conversationsRefreshing.
        withContext(
            repository.conversationsRefreshing,
            TimelineWorkLambda(repository, message, null)
        )
    }
}
