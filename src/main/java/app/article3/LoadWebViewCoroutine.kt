/*
 * Creates a router from the repository and has it handle the settings' content in the given web
 * view.
 */
package app.article3

import android.webkit.WebView
import app.search2.LorvaTo
import app.search2.ProfileContext

internal suspend fun loadWebView(repository: LorvaTo, settings: ProfileContext, webView: WebView) {
    val navigator = repository.createRouter()
    navigator.handleContent(settings, webView, true)
}
