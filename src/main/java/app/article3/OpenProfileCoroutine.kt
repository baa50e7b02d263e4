package app.article3

import android.webkit.WebView
import app.search2.LorvaTo
import app.search2.ProfileContext
import kotlinx.coroutines.CoroutineScope

/** The block AppWebViewClient launches for a profile link in an article: opens the profile's screen (loadWebView). */
class OpenProfileCoroutine(
    private val article: LorvaTo,
    private val profile: ProfileContext,
    private val view: WebView,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadWebView(article, profile, view)
}
