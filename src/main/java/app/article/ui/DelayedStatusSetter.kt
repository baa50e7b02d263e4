package app.article.ui

import kotlinx.coroutines.delay
import utils.DrawableUtils

/**
 * Typing in the bookmarks' search field: after 250 ms without a newer edit (which cancels this
 * job first), the typed text becomes the bookmarks' query.
 */
class DelayedStatusSetter(
    private val viewModel: BookmarksViewModel,
    private val text: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        delay(250)
        DrawableUtils.setValue(viewModel.query, text)
    }
}
