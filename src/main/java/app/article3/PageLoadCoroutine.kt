package app.article3

import kd.r_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pageLoad(api: AppWebViewClient, uri: String, listener: r_2) {
    // Moves the whole fetch, including the router transaction, onto IO.
    withContext(Dispatchers.IO) { fetchArticle(api, uri, listener) }
}
