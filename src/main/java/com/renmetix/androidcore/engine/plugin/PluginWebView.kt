/*
 * A WebView that shows plugin pages. Assigning params or calling loadWithParams loads the params
 * URL, with optional auth or device headers and a custom user agent. setWebController installs the
 * controller's clients, JavaScript bridge and download listener, and subscribes two observers to
 * its params and paramsChannel; attaching to and detaching from a window add and remove those
 * subscriptions again. On detach a parseable current URL is saved as the controller's pendingUrl,
 * which setRefresh loads when the view has no parseable page.
 */
package com.renmetix.androidcore.engine.plugin

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import app.config.AppUtils
import app.profile.AppWebViewClient
import app.profile.DownloadHandler
import app.profile.FileChooserChromeClient
import app.profile.InlinePluginParams
import app.profile.PluginBridge
import app.profile.PluginContainer
import app.profile.PluginWebViewCallback
import urls.UrlParser

class PluginWebView : WebView {

    /**
     * Both observers hold this view; one is subscribed to the controller's params, the other to
     * its paramsChannel.
     */
    private val stateObserver = PluginWebViewCallback(this, 0)
    private val tabObserver = PluginWebViewCallback(this, 1)

    /**
     * Holds the refreshOnFocus of the last non-null params; while it is true, assigning equal
     * params again still reaches the load logic.
     */
    private var blockNavigation = false

    @JvmField
    var webController: PluginBridge? = null

    var params: InlinePluginParams? = null
        set(params) {
            // Example: after params with refreshOnFocus true, assigning equal params passes this
            // check; if their refreshOnFocus is false, the shown URL differs from params.url, and
            // token and URL match the old params, nothing loads.
            if (params != field || blockNavigation) {
                if (params != null) {
                    blockNavigation = params.refreshOnFocus
                    // Loads if no page is shown yet, the URL is unchanged, or refreshOnFocus is
                    // set. Otherwise only a changed access token or params URL triggers a load.
                    if (url == null || url == params.url || blockNavigation) {
                        loadWithParams(params)
                    } else if (params.accessToken != field?.accessToken || params.url != field?.url) {
                        loadWithParams(params)
                    }
                }
                // A null assignment loads nothing but clears the stored params, and with them the
                // container label used in the user agent; blockNavigation keeps its old value.
                field = params
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = NO_FLAGS) : super(
        context,
        attrs,
        defStyle
    ) {

        val settings = settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.allowContentAccess = true
        settings.setSupportMultipleWindows(true)

        // Low-RAM devices keep the default cache mode; others use cached resources, even stale
        // ones, before the network.
        if (!UrlParser.isLowRamDevice(context)) {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    /**
     * The fields are joined with "/"; the container label falls back to the TAB label when params
     * or its container is null.
     */
    private fun getCustomUserAgentString(): String {
        return listOf(
            "Vendor:ExampleVendor",
            "Platform:android",
            "Device:phone",
            "OS Version: ${Build.VERSION.SDK_INT}",
            "Device Model: ${Build.MANUFACTURER} - ${Build.MODEL}",
            "CV:3.6.7",
            "Browser:ChromeWebView",
            "Container:${params?.container?.label ?: PluginContainer.TAB.label}"
        ).joinToString("/")
    }

    fun loadWithParams(params: InlinePluginParams) {
        // The agent is not reset when the flag is false, so one set by an earlier load stays in
        // effect.
        if (params.useCustomUserAgent) {
            settings.userAgentString = getCustomUserAgentString()
        }

        // An access token takes precedence; only without one, and with sendUdid set and a non-null
        // udid, are the udid and AppUtils.sha256Hex of the udid followed by the fixed key sent
        // instead.
        val headers = params.accessToken?.let { accessToken ->
            mapOf("x-iz-auth-token-user" to accessToken)
        } ?: params.takeIf(InlinePluginParams::sendUdid)?.udid?.let { udid ->
            val obfuscationKey = "YOUR_UDID_SALT"
            mapOf("udid" to udid, "didu" to AppUtils.sha256Hex(udid + obfuscationKey))
        }

        headers?.let {
            loadUrl(params.url, it)
        } ?: loadUrl(params.url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each observer is removed before it is observed again, so a repeated attach registers it
        // anew.
        webController?.let {
            val params = it.params
            params.removeObserver(stateObserver)
            it.paramsChannel.removeObserver(tabObserver)
            params.observeForever(stateObserver)
            it.paramsChannel.observeForever(tabObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        webController?.let {
            // delete observers
            it.params.removeObserver(stateObserver)
            it.paramsChannel.removeObserver(tabObserver)

            // Only URLs that UrlParser.parse accepts are saved for setRefresh to restore.
            url?.let { currentUrl ->
                if (UrlParser.parse(currentUrl) != null) {
                    it.pendingUrl = url
                }
            }
        }
    }

    fun setRefresh(refreshEvent: Boolean?) {
        // A missing or unparseable page is replaced by the saved pendingUrl, if there is one;
        // otherwise the page shown is reloaded.
        if (url?.let { UrlParser.parse(it) } == null) {
            webController?.pendingUrl?.let { loadUrl(it) }
        } else {
            reload()
        }
    }

    fun setWebController(controller: PluginBridge?) {
        // A null controller is ignored, and the current one stays.
        if (controller != null) {
            this.webController?.let {
                it.params.removeObserver(stateObserver)
                it.paramsChannel.removeObserver(tabObserver)
            }
            this.webController = controller
            // Both casts throw if the controller's values are null or of another type.
            webViewClient = controller.pluginState.value as AppWebViewClient
            webChromeClient = controller.pageInfo.value as FileChooserChromeClient

            val params = this.webController?.params
            if (params != null) {
                params.removeObserver(stateObserver)
                this.webController?.paramsChannel?.removeObserver(tabObserver)
                params.observeForever(stateObserver)
                this.webController?.paramsChannel?.observeForever(tabObserver)
            }

            val plugin: Plugin? = controller.plugin
            // The bridge, download handler and media setting are set only when the controller has
            // a plugin; the media setting is never set back to true here.
            if (plugin != null) {
                addJavascriptInterface(controller, "pluginBridge")
                setDownloadListener(DownloadHandler(controller, this))
                if (plugin.allowsInlineMediaPlayback) {
                    settings.mediaPlaybackRequiresUserGesture = false
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
