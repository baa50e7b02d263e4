package app.articledetail

import androidx.lifecycle.LiveDataScope
import app.html.ParcelHelper

/**
 * The block behind the article detail's derived value: whenever the article's state changes, the
 * article's web page is built anew and emitted (null when no page template can be read).
 */
class DerivedValueBlock(
    private val viewModel: ArticleDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(ParcelHelper.articleHtml(viewModel.content))
    }
}
