package app.status

import app.analytics.AppPreferencesRepository
import app.json3.JsonMaps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Whether the app is switched off for its users, which the start checks before it opens any
 * screen (it then shows the app-disabled screen): the discovery service's answer says so under
 * "disabled".
 */
object AppStatus {
    /** The stored preferences, handed over by CoreApplication as it builds the graph. */
    @JvmField
    var preferences: AppPreferencesRepository? = null

    /**
     * Asks the discovery service, while the start shows its loading state; offline, the answer
     * stored at login stands.
     */
    @JvmStatic
    suspend fun isAppDisabled(): Boolean = withContext(Dispatchers.IO) {
        val configuration = preferences?.getPreferencesOrDefault()?.magazineConfiguration
        val answer = runCatching {
            OkHttpClient().newCall(Request.Builder().url(configuration!!.discoveryUrl!!).build()).execute().use {
                JsonMaps.shared().adapter(Map::class.java).parse(it.body!!.string()) as Map<*, *>
            }
        }.getOrNull() ?: configuration?.discoveryServiceResponse
        answer?.get("disabled") == true
    }
}
