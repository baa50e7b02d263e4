/*
 * Completes an authorization-code login. It posts the code and magazine from the pair to the token
 * endpoint and stores the returned token, refresh token and expiration. It then builds a
 * MagazineConfiguration from the rest of the response and saves it into the app preferences. The
 * token fields are removed from the map before step 2 keeps that map as discoveryServiceResponse.
 * Any throwable is caught and logged, not rethrown.
 */
package app.auth.login

import android.util.Log
import app.prefs.PreferenceStore
import p6.ContentApi
import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import app.json3.JsonMaps
import platform.PlatformRegistry
import app.analytics.AppPreferencesRepository

internal class LoginTokenExchange(
    private val store: ContentApi,
    private val request: Pair<String, String>
) {
    /**
     * Returns null when the endpoint gives no body, Unit after a normal run, and the result of
     * Log.e after any caught throwable.
     */
    suspend fun exchange(): Any? {
        return try {
            val authCode = request.first
            val magazine = request.second

            var json = store.loginApi().requestToken(
                TokenRequestBody(
                    grantType = "authorization_code",
                    authorizationCode = authCode,
                    redirectUrl = "o4ctzorg://deep.link",
                    magazine = magazine
                )
            ) ?: return null

            // Step 1: Save auth token and remove the token fields from the map
            (JsonMaps.valueAtPath("token", json, true).convertTo(String::class.java, true) as String?)
                ?.let { token ->
                    store.authStorage.saveAuthToken(token)
                    (JsonMaps.valueAtPath("refreshToken", json, true).convertTo(String::class.java, false) as String?)
                        ?.let { refreshToken ->
                            val editor = (store.authStorage.value as PreferenceStore).sharedPreferences.edit()
                            // The refresh token and expiration go straight into the shared
                            // preferences with apply, which writes asynchronously; an absent value
                            // leaves the stored one unchanged.
                            editor.putString("refreshToken", refreshToken)
                            editor.apply()
                        }

                    (JsonMaps.valueAtPath("tokenExpiration", json, true).convertTo(String::class.java, false) as String?)
                        ?.let { tokenExpiration ->
                            val editor = (store.authStorage.value as PreferenceStore).sharedPreferences.edit()
                            editor.putString("tokenExpiration", tokenExpiration)
                            editor.apply()
                        }
                    // The stripped copy is what step 2 stores as discoveryServiceResponse; with no
                    // token this branch is skipped and the map stays whole.
                    json = json.toMutableMap().apply {
                        remove("token")
                        remove("refreshToken")
                        remove("tokenExpiration")
                    }
                }

            // Step 2: Save magazine configuration
            val magazineId = JsonMaps.valueAtPath("magazine", json, true).convertTo(String::class.java, true) as String?
            if (magazineId != null) {
                // magazine, platform and loginURL must all be present; if any is missing, no
                // configuration is saved and the call still ends normally.
                val platform = JsonMaps.valueAtPath("platform", json, true).convertTo(String::class.java, true) as String?
                if (platform != null) {
                    val url = JsonMaps.valueAtPath("loginURL", json, true).convertTo(String::class.java, true) as String?
                    if (url != null) {
                        // Ensures a trailing slash, so ".../login" becomes ".../login/"; an empty
                        // loginURL makes last() throw, and the catch logs it.
                        val loginUrl = if (url.last() != '/') url + "/" else url
                        // An unregistered platform throws here after the tokens are already saved;
                        // the throwable is logged and the magazine configuration is not written.
                        val platformConfiguration = PlatformRegistry.configurationFor(platform)
                            ?: throw Throwable("No platform configuration")
                        val apiKey = JsonMaps.valueAtPath("apiKey", json, true).convertTo(String::class.java, true) as String?
                        val configuration = MagazineConfiguration(
                            magazineId = magazineId,
                            apiKey = apiKey,
                            loginUrl = loginUrl,
                            platform = platform,
                            baseUrl = platformConfiguration.baseUrl,
                            proxyUrl = platformConfiguration.proxyUrl,
                            socialUrl = platformConfiguration.socialUrl,
                            socketUrl = platformConfiguration.socketUrl,
                            discoveryServiceResponse = json
                        )
                        (store.notificationHelper as AppPreferencesRepository).savePreferences(
                            (store.notificationHelper as AppPreferencesRepository).getPreferencesOrDefault().copy(
                                magazineConfiguration = configuration
                            )
                        )
                    }
                }
            }
            Unit
        } catch (t: Throwable) {
            Log.e("LoginClient", "Error getting token", t)
        }
    }
}
