/*
 * Describes a plugin page by its URL, layout and browser options, and builds the URLs it opens
 * with. Both builders set the redirect and app_scheme query parameters first and then apply caller
 * params, so a caller key with either name replaces it. buildInjectedUrl also passes the result
 * through the factory's request params.
 */
package com.renmetix.androidcore.engine.plugin

import com.squareup.moshi.JsonClass
import app.main.serverNames
import app.config.ConfigComponentFactory
import okhttp3.HttpUrl
import app.params.RequestParams

@JsonClass(generateAdapter = true)
data class Plugin (@JvmField val uniqueIdentifier: String,
                   val url: HttpUrl,
                   val columnSpan: Int,
                   val preferAsPopup: Boolean,
                   val heightRatio: Float?,
                   val maxHeightRatio: Float?,
                   val browserType: BrowserType,
                   @JvmField val useCustomUserAgent: Boolean = true,
                   @JvmField val allowTokenRefresh: Boolean = false,
                   val allowsInlineMediaPlayback: Boolean = false) {

    /** The plugin's entry point: the URL its page opens at. */
    @Transient @JvmField val entryPoint: HttpUrl = url

    companion object {
        /**
         * buildInjectedUrl in the form that the Java plugin lambdas call: a set bit of [mask]
         * (4 url, 8 params) leaves that argument at its default.
         */
        @JvmStatic
        fun buildInjectedUrl(plugin: Plugin, paramsInjector: ConfigComponentFactory, url: HttpUrl?, params: Map<String, String>?, mask: Int): HttpUrl =
            buildInjectedUrl(plugin, paramsInjector, if (mask and 4 != 0) null else url, if (mask and 8 != 0) null else params)

        /**
         * Example: with url null and params {redirect=no}, the plugin's own url gets
         * redirect=true, then app_scheme, then redirect is replaced by no before the request
         * params are appended.
         */
        fun buildInjectedUrl(plugin: Plugin,
                             paramsInjector: ConfigComponentFactory,
                             url: HttpUrl? = null,
                             params: Map<String, String>? = null): HttpUrl {
            // A given url keeps its own query parameters and host; only without one does the
            // plugin's url serve as the base.
            val urlBuilder = url?.let {
                it.newBuilder()
            } ?: plugin.url.newBuilder()
            urlBuilder.setQueryParameter("redirect", true.toString())
            // first() throws NoSuchElementException if serverNames is empty, in this builder and
            // in buildUrl alike.
            urlBuilder.setQueryParameter("app_scheme", serverNames.first())

            params?.let { injectParams ->
                injectParams.forEach { key, value ->
                    urlBuilder.setQueryParameter(key, value)
                }
            }

            // This throws ClassCastException unless appComponents is the RequestParams.
            return (paramsInjector.appComponents as RequestParams).appendTo(urlBuilder.build())
        }
    }

    /**
     * Unlike buildInjectedUrl, this always starts from the plugin's own url, sets redirect to
     * false and appends no request params.
     */
    fun buildUrl(params: Map<String, String>?): HttpUrl {
        val urlBuilder = url.newBuilder().apply {
            setQueryParameter("redirect", false.toString())
            setQueryParameter("app_scheme", serverNames.first())
        }

        params?.let {
            it.forEach { key, value ->
                urlBuilder.setQueryParameter(key, value)
            }
        }

        return urlBuilder.build()
    }
}
