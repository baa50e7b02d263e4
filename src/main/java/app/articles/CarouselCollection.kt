/*
 * A suspend function object that runs a CarouselLoader for a bricks section on Dispatchers.IO, so
 * the fetch and emit leave the calling thread; each call builds a new loader around the scope it
 * receives.
 */
package app.articles

import app.search2.ChannelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveDataScope

class CarouselCollection(
    private val block: ArticlesBlock,
    private val owner: ArticlesBricksSection,
    private val parent: ChannelContext,
    private val params: Map<String, Any?>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(value: LiveDataScope<Any?>) {
        withContext(Dispatchers.IO) {
            CarouselLoader(block, owner, parent, value, params).invoke()
        }
    }
}
