package app.article3

import okhttp3.HttpUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pageLoad(api: AppWebViewClient, uri: String, listener: HttpUrl) {
    // Moves the whole fetch, including the router transaction, onto IO.
    withContext(Dispatchers.IO) { fetchArticle(api, uri, listener) }
}

/** The block AppWebViewClient launches for a link to a page: [link] is [uri] parsed. */
class PageLoadCoroutine(
    private val api: AppWebViewClient,
    private val uri: String,
    private val link: HttpUrl,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pageLoad(api, uri, link)
}
