/*
 * Fetches article authors for a carousel item from an ArticlesBlock and feeds the LiveData scope
 * with them as cards. The filter and count come from the item's style. The result is a mapped
 * LiveData, so each list the source publishes becomes a new list of CarouselCard objects.
 */
package cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import app.articles.ArticlesBlock
import app.channelfilter.ArticleAuthors
import app.style.StyleKey
import cards.CarouselCard
import cards.CarouselCard as CardsCarouselStyle
import lorvato.LorvaTo

suspend fun CarouselItem.cardsCarouselCoroutine(
    cardsSource: ArticlesBlock,
    it: LiveDataScope<List<LorvaTo>>
) {
    // Throws ClassCastException when viewState is not a CardsCarouselStyle.
    val style = (viewState as CardsCarouselStyle)
    val filter = style.getStringProperty(StyleKey.FILTER)
    val count = style.articleCount
    val cards = cardsSource.fetchItems(
        filter, source, count
    ) as LiveData<List<ArticleAuthors>>
    val cardsCarouselCoroutine = cards.map { items ->
        items.map { cur ->
            CarouselCard(this@cardsCarouselCoroutine, style, cur)
        }
    }
    // emitSource drops any source this scope added before, so the LiveData follows only the latest
    // fetch.
    it.emitSource(cardsCarouselCoroutine)
}
