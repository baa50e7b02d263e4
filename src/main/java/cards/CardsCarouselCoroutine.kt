package cards

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import app.articles.ArticlesBlock
import app.style.StyleKey
import cards.CarouselCard as CardsCarouselStyle

suspend fun CarouselItem.cardsCarouselCoroutine(
    cardsSource: ArticlesBlock,
    it: LiveDataScope<List<CarouselCard>>
) {
    // Throws ClassCastException unless this item's style is a CardsCarouselStyle.
    val style = (viewState as CardsCarouselStyle)
    val filter = style.getStringProperty(StyleKey.FILTER)
    val count = style.articleCount
    val cards = cardsSource.fetchItems(
        filter, source, count
    )
    val cardsCarouselCoroutine = cards.map { items ->
        items.map { cur ->
            CarouselCard(this@cardsCarouselCoroutine, style, cur)
        }
    }
    // The LiveData follows cards, and each new item list becomes one CarouselCard per item, in the
    // same order.
    it.emitSource(cardsCarouselCoroutine)
}
