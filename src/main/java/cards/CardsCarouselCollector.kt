package cards

import androidx.lifecycle.LiveDataScope
import app.articles.ArticlesBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CarouselItem.cardsCarouselCollector(
    cardsSource: ArticlesBlock,
    value: LiveDataScope<List<CarouselCard>>
) {
    // Fetching runs on the IO dispatcher, so it stays off the main thread.
    withContext(Dispatchers.IO) {
        cardsCarouselCoroutine(
            cardsSource,
            value
        )
    }
}
