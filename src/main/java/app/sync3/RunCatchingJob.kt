package app.sync3

class RunCatchingJob(
    private val repository: ConversationRepository
) {
    suspend fun run() {
        // Any failure is swallowed and the result discarded, so run never throws.
        runCatching {
            repository.connectNotifications()
        }
    }
}
