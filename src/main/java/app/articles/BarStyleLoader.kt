/*
 * Loads a bar section's articles: it reads the filter key and article count from the section's
 * ArticlesBarCell style, fetches through the block, and emits the result, mapped by the section,
 * as the scope's source.
 */
package app.articles

import app.style.StyleKey
import androidx.lifecycle.LiveDataScope
import app.network.g0_2

class BarStyleLoader(
    private val owner: ArticlesBarSection,
    private val block: ArticlesBlock,
    private val collector: LiveDataScope<Any?>,
) {
    suspend operator fun invoke() {
        // The cast throws if the section's style is not an ArticlesBarCell.
        val content = owner.createViewState() as ArticlesBarCell
        val key = content.getStringProperty(StyleKey.FILTER)
        val maxLength = content.getArticleCount()
        val ids = block.fetchItems(key, owner.context5, maxLength)
        collector.emitSource(g0_2.l(ids) { owner.mapArticles(it, content) })
    }
}
