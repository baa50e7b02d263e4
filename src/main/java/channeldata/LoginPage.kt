package channeldata

import android.net.Uri
import app.database.ChannelChannelRepository
import app.main.actions
import app.main.uriHandlers
import app.media4.UriCallback
import app.table.items.ActionRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The login (the login screen's sync, on the main thread), through the login repository that
 * CoreApplication makes over the activity events, the Custom Tabs connection and the request
 * parameters. Without a [code] in hand, the login server's page opens in the browser and this waits
 * for the page's redirect to o4ctzorg://deep.link: CoreActivity hands it to the uri handler posted
 * here, and its code is the answer (null when the redirect carries none). [alternative] is the
 * screen's own (its icon's long press); the page is the same.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ChannelChannelRepository.syncChannelData(code: String?, alternative: Boolean): String? {
    if (code != null) return code
    val configuration = requestParams!!.preferencesStore.getPreferencesOrDefault().magazineConfiguration
    // Before the first login no login server is stored: the discovery service logs in.
    val server = (configuration.loginUrl ?: configuration.discoveryUrl)!!.toHttpUrl()
    val page = requestParams!!.appendTo(
        server.newBuilder().addPathSegment("login").addQueryParameter("redirectUrl", "o4ctzorg://deep.link").build()
    )
    val uri = Uri.parse(page.toString())
    return suspendCoroutine { continuation ->
        events!!.uriHandlers.value = UriCallback { continuation.resume(it.getQueryParameter("code")) }
        // A Custom Tab once the browser's session exists; without such a browser, a plain browser.
        try {
            customTabs!!.runOrQueue(object : Function2<Any?, Any?, Any?> {
                override fun invoke(p1: Any?, p2: Any?): Any? {
                    events!!.actions.value = ActionRunner(p2, 10, uri)
                    return Unit
                }
            })
        } catch (_: Throwable) {
            events!!.actions.value = ActionRunner(null, 10, uri)
        }
    }
}
