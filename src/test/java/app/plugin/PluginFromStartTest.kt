package app.plugin

import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.ProgressBar
import app.main.FromStart
import app.profile.AppWebViewClient
import app.profile.InlinePluginParams
import app.profile.PluginBridge
import backend.BackendRule
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.plugin.PluginWebView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import utils.DrawableUtils

/** The plugin pages, reached from the start as the social configuration offers them: a tab and settings rows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PluginFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("social"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    private fun FromStart.webView() = shown().filterIsInstance<PluginWebView>().single()

    /** A tap on a settings row; the tabs' refresh that follows may close the first screen that it opens, so a second tap opens it again. */
    private fun FromStart.tapRow(title: String) {
        settle(sees(title))
        tap(title)
        if (shown().none { it is PluginWebView }) tap(title)
    }

    /** A link that the page follows (WebView gets no script here, so the test hands it to the page's client). */
    private fun follow(web: PluginWebView, link: String) = web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun thePluginTabLoadsItsEntryWithTheTokenAndALinkOfTheAppsSchemeComesBackToIt() {
        val user = FromStart()
        user.tapTab("Tides") { shadowOf(user.webView()).lastLoadedUrl.startsWith("https://plugins.example.org/tides/index.html?") }
        val web = user.webView()
        val page = shadowOf(web)
        // The page gets the access token that the stand-in issued to the app.
        val token = (RuntimeEnvironment.getApplication() as CoreApplication).component!!.stateHolder.getAuthToken()
        assertEquals(token!!, page.lastAdditionalHttpHeaders["x-iz-auth-token-user"])
        // The page's script reports a download's progress through its bridge: the bar shows it.
        (page.getJavascriptInterface("pluginBridge") as PluginBridge).downloadProgressListenerInterface(50)
        user.settle()
        assertEquals(50, user.shown().filterIsInstance<ProgressBar>().single().progress)
        user.snapshot("target/plugin-tab.png")
        // A link of the app's scheme leaves the page tagged with its id; the link back reaches this page.
        assertTrue(follow(web, "sampletenant://open?url=" + Uri.encode("https://plugins.example.org/tides/tomorrow")))
        val id = (web.webViewClient as AppWebViewClient).webViewId
        user.open("sampletenant://open?url=" + Uri.encode("https://plugins.example.org/tides/tomorrow") + "&webview_id=" + id)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith("https://plugins.example.org/tides/tomorrow"))
    }

    /** The plugin's params come again with another address under the same token: the page goes there. */
    @Test
    fun thePluginTabGoesToTheAddressOfNewParams() {
        val user = FromStart()
        user.tapTab("Tides") { shadowOf(user.webView()).lastLoadedUrl.startsWith("https://plugins.example.org/tides/index.html?") }
        val web = user.webView()
        val shown = web.params!!
        DrawableUtils.setValue(web.webController!!.paramsChannel, InlinePluginParams("https://plugins.example.org/tides/tomorrow", shown.accessToken, shown.useCustomUserAgent, shown.container, shown.sendUdid, shown.udid, shown.refreshOnFocus, shown.forceReload))
        user.settle()
        assertEquals("https://plugins.example.org/tides/tomorrow", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aPluginRowOpensThePluginsPage() {
        val user = FromStart()
        user.tapRow("Ferry plugin")
        user.snapshot("target/plugin-page.png")
        assertTrue(shadowOf(user.webView()).lastLoadedUrl.startsWith("https://plugins.example.org/ferry/index.html?"))
    }

    /** A web row whose browser is the app's plugin page opens its page there, on the main thread: nothing throws. */
    @Test
    fun aWebRowOpensItsPageInThePluginPage() {
        val thrown = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val user = FromStart()
            user.tapRow("Harbour web")
            assertTrue(shadowOf(user.webView()).lastLoadedUrl.startsWith("https://harbour.example.org/"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), thrown.toList())
    }

    @Test
    fun aPluginRowWhoseEntryNamesNoBrowserOpensThePageInTheAppsWebView() {
        val user = FromStart()
        user.tapRow("Tides page")
        assertTrue(shadowOf(user.webView()).lastLoadedUrl.startsWith("https://plugins.example.org/tides/index.html?"))
    }
}
