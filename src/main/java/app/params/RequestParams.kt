package app.params

import android.net.Uri
import app.analytics.AppPreferencesRepository
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The parameters that every request to the backend carries: the device id, whether the device is
 * a tablet, and the magazine of the stored configuration with its API key when one is set. Read
 * afresh on each request, so a changed configuration applies at once.
 */
class RequestParams(
    val preferencesStore: AppPreferencesRepository,
    private val deviceId: String,
    private val isTablet: Boolean,
) {
    val params: Map<String, String>
        get() {
            val configuration = preferencesStore.getPreferencesOrDefault().magazineConfiguration
            val params = linkedMapOf("udid" to deviceId, "tablet" to isTablet.toString())
            configuration.magazineId?.let { params["magazineId"] = it }
            configuration.apiKey?.let { params["apiKey"] = it }
            return params
        }

    /** The url with each parameter added that its query doesn't already hold. */
    fun appendTo(url: HttpUrl): HttpUrl {
        val builder = url.newBuilder()
        for ((key, value) in params) {
            if (url.queryParameter(key) == null) builder.addQueryParameter(key, value)
        }
        return builder.build()
    }

    /** [appendTo] for a page's address (the logout page, DataHolder.buildLogoutUri). */
    fun prepareUri(uri: Uri): Uri = Uri.parse(appendTo(uri.toString().toHttpUrl()).toString())
}
