package app.search3

import android.view.View
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * A tap on a search result's cell (SearchResultItem.bind): opens the result's URL as a link through
 * the router of the result's engine context. A URL that is no web address opens nothing.
 */
class SearchResultBindJob(
    private val item: SearchResultItem,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val link = item.searchResult.url.toHttpUrlOrNull() ?: return
        item.context.createRouter().openLink(link, view)
    }
}
