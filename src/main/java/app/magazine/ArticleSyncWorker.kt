package app.magazine

import livedata.update

/**
 * Loads the next page of channel articles once a running load has finished.
 * Failures are ignored; the loading flag is cleared either way.
 */
internal class ArticleSyncWorker(
    private val owner: ArticleAuthors,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val self = owner

        // Waits for a running load first, so the count below includes its results.
        if (self.loadJob?.isActive ?: false) {
            self.loadJob?.join()
        }

        try {
            val count = self.syncCount()
            // Requests 24 articles past those already synced. For example, 40 synced gives offset
            // 40 and total 64.
            self.context.timelineRepository
                .loadChannelArticles(
                    channel = self.context.channel,
                    preFetch = count + 24,
                    postFetch = count
                )
        } catch (e: Throwable) {
            self.loadingState.update(false)
            return
        }

        self.loadingState.update(false)
    }
}
