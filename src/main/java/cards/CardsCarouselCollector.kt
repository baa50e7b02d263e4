/*
 * Collects a carousel item's cards into a LiveData on the IO dispatcher, as a suspend block over a
 * LiveDataScope. The class holds the item and source, and its invoke passes them to the extension
 * function. That function switches to Dispatchers.IO and then runs cardsCarouselCoroutine.
 */
package cards

import androidx.lifecycle.LiveDataScope
import app.articles.ArticlesBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvato.LorvaTo

suspend fun CarouselItem.cardsCarouselCollector(
    cardsSource: ArticlesBlock,
    value: LiveDataScope<List<LorvaTo>>
) {
    withContext(Dispatchers.IO) {
        cardsCarouselCoroutine(
            cardsSource,
            value
        )
    }
}

/** The block of a carousel item's card LiveData: collects the item's cards into the LiveData. */
class CardsCarouselCollector(
    private val item: CarouselItem,
    private val cardsSource: ArticlesBlock,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<List<LorvaTo>>) -> Unit {
    /**
     * The block returns only after the IO work, including emitSource, completes.
     */
    override suspend fun invoke(value: LiveDataScope<List<LorvaTo>>) =
        item.cardsCarouselCollector(cardsSource, value)
}
