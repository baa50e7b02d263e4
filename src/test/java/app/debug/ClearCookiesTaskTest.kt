/*
 * Puts a session cookie for one URL into the WebView CookieManager, runs ClearCookiesTask
 * directly, and checks that it returns at once and that the cookie is gone.
 */
package app.debug

import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClearCookiesTaskTest {
    @Test
    fun theDebugScreensClearCookiesRemovesEveryWebViewCookie() {
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://example.org", "session=1")
        // The no-op continuation receives nothing, so the work has to finish inside this invoke
        // call and return Unit rather than suspend.
        val result = ClearCookiesTask(2, null).invoke(null, Continuation<Any?>(EmptyCoroutineContext) {})
        assertEquals(Unit, result)
        assertNull(cookies.getCookie("https://example.org"))
    }
}
