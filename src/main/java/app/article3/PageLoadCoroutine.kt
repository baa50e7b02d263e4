package app.article3

import okhttp3.HttpUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pageLoad(api: AppWebViewClient, uri: String, listener: HttpUrl) {
    // Moves the whole fetch, including the router transaction, onto IO.
    withContext(Dispatchers.IO) { fetchArticle(api, uri, listener) }
}
