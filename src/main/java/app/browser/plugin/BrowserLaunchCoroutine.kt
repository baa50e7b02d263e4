package app.browser.plugin

import android.view.View
import app.navigation.ActionRouter
import okhttp3.HttpUrl

/**
 * Opens [link] through the app's router over the screen's [View], as a link tapped in the app:
 * what the plugin web views (AppWebViewClient's refresh and retry, kinds 3 and 4, and
 * FileChooserChromeClient's new window, kind 2) hand to ServiceConfig.execute.
 */
class BrowserLaunchCoroutine(
    private val link: HttpUrl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (ActionRouter, View) -> Unit {
    override suspend fun invoke(router: ActionRouter, view: View) = router.openLink(link, view)
}
