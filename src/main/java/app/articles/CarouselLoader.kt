/*
 * Fetches a bricks section's articles, using the filter and article count from its layout, and
 * emits them, mapped with params, as the LiveData scope's source.
 */
package app.articles

import app.style.StyleKey
import app.search2.ChannelContext
import androidx.lifecycle.LiveDataScope
import app.network.g0_2

class CarouselLoader(
    private val block: ArticlesBlock,
    private val owner: ArticlesBricksSection,
    private val parent: ChannelContext,
    private val collector: LiveDataScope<Any?>,
    private val params: Map<String, Any?>?,
) {
    suspend operator fun invoke() {
        val fetchKey = owner.layout.getStringProperty(StyleKey.FILTER)
        val step = 3
        val requestedCount = owner.layout.getProperty(StyleKey.NUMBER_OF_ARTICLES).asInt() ?: step
        // The count is never below 3: an unset count gives 3, 5 stays 5, and 1 becomes 3.
        val safeCount = maxOf(requestedCount, step)
        val ids = block.fetchItems(fetchKey, parent, safeCount)
        collector.emitSource(g0_2.l(ids) { owner.mapArticles(it, params) })
    }
}
