package app.magazine

import livedata.update

/**
 * Saves the channel's articles through the repository.
 * Failures are ignored; the flag is cleared either way.
 */
internal class ArticleCacheWriter(
    private val owner: ArticleAuthors,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val self = owner

        // The error flag is set to false whether the save succeeds or fails.
        try {
            self.context.timelineRepository.saveAll(listOf(self.context.channel))
        } catch (e: Throwable) {
            self.errorState.update(false)
            return
        }

        self.errorState.update(false)
    }
}
