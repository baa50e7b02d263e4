package app.carousel

import androidx.lifecycle.LiveDataScope
import app.articles.ArticlesBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [LoadCarouselItems] on the IO dispatcher. */
class CarouselLoadAction(
    private val presenter: ArticlesCarouselInsert,
    private val repository: ArticlesBlock
) : suspend (LiveDataScope<List<*>>) -> Unit {
    /** The form the insert builds it in, with the continuation its compiled start passes (unused). */
    constructor(presenter: ArticlesCarouselInsert, repository: ArticlesBlock, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(presenter, repository)

    override suspend fun invoke(scope: LiveDataScope<List<*>>) {

        val context = Dispatchers.IO
        // The loader runs as the withContext block, keeping article loading off the caller's
        // dispatcher. The caller suspends until it finishes.
        withContext(context, LoadCarouselItems(presenter, repository, scope))
    }
}
