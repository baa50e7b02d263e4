package app.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import app.articles.ArticlesBlock
import app.style.StyleKey
import kotlinx.coroutines.CoroutineScope

/** Loads the carousel's articles and hands the mapped items to [state]. */
class LoadCarouselItems(
    private val presenter: ArticlesCarouselInsert,
    private val repository: ArticlesBlock,
    private val state: LiveDataScope<List<*>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Throws ClassCastException when the presenter's style is not a CarouselStyle.
        val style = presenter.style() as CarouselStyle
        val filter = style.getStringProperty(StyleKey.FILTER)
        // This local shadows the field: it is the presenter's data context, while the articles
        // come from this.repository.
        val repository = this.presenter.dataContext()
        val articleCount = style.getArticleCount()
        val relatedArticles = this.repository
        val items = relatedArticles.loadArticles(filter, repository, articleCount)
        // The mapping reruns on every emission of the article source, so items follow later
        // article changes.
        val list: LiveData<List<*>> = items.map { presenter.carouselItems(it, style) }
        // Emitting a new source replaces any source previously emitted in this scope.
        this.state.emitSource(list)
    }
}
