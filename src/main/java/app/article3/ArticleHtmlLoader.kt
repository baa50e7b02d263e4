package app.article3

import app.html.ParcelHelper
import app.search2.LorvaTo
import com.renmetix.androidcore.engine.article.ArticleWebView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.shared.util.MapConverter

internal suspend fun CoroutineScope.loadArticleHtml(
    lorvaTo: LorvaTo,
    headers: Map<String, String>,
    webView: ArticleWebView,
    articleUrl: String,
) {
    // An exception from loading, encoding or showing is answered with null json; cancellation is
    // rethrown.
    runCatching {
        val packet = ParcelHelper.loadHtml(lorvaTo, headers)
        // A null packet still reaches showArticleHtml, with json null.
        val json = packet?.let {
            val metadata = mapOf("htmlString" to it)
            MapConverter.toJson(metadata)
        }
        withContext(Dispatchers.Main) { showArticleHtml(webView, articleUrl, json) }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) { showArticleHtml(webView, articleUrl, null) }
    }
}

/**
 * Answers the page's request [actionId] with [json], as HandleActionResponseCoroutine answers a
 * bridge action: the page's handleActionResponse gets the id and the JSON as an expression.
 */
internal fun showArticleHtml(webView: ArticleWebView, actionId: String, json: String?) =
    webView.evaluateJavascript("handleActionResponse(\"$actionId\", $json)", null)

/** The block the web view's bridge launches when the page asks for HTML (a form's, through ParcelHelper.loadHtml) under [actionId]. */
class ArticleHtmlLoader(
    private val lorvaTo: LorvaTo,
    private val data: Map<String, String>,
    private val webView: ArticleWebView,
    private val actionId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadArticleHtml(lorvaTo, data, webView, actionId)
}
