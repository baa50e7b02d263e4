package app.article3

import app.html.ParcelHelper
import app.search2.LorvaTo
import com.renmetix.androidcore.engine.article.ArticleWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.shared.util.d_2

internal suspend fun CoroutineScope.loadArticleHtml(
    lorvaTo: LorvaTo,
    headers: Map<String, String>,
    webView: ArticleWebView,
    articleUrl: String,
) {
    // Any exception from loading, encoding or showing is swallowed here, so callers never see a
    // failure.
    runCatching {
        val packet = ParcelHelper.loadHtml(lorvaTo, headers)
        // A null packet still reaches showArticleHtml, with json null.
        val json = packet?.let {
            val metadata = mapOf("htmlString" to it)
            d_2.L(metadata)
        }
        withContext(Dispatchers.Main) { showArticleHtml(webView, articleUrl, json) }
    }
}
