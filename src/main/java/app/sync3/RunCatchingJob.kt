package app.sync3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RunCatchingJob(
    private val repository: ConversationRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The block that TokenErrorListener launches when the notification socket's token is refused. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Any failure is swallowed and the result discarded, so run never throws.
        runCatching {
            repository.connectNotifications()
        }
    }
}
