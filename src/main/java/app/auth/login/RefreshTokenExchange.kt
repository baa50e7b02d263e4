/*
 * Swaps a stored refresh token for a new access token, sending the magazine id held in the saved
 * MagazineConfiguration. A returned token, refresh token and expiration are stored the same way as
 * after login. Failures other than cancellation end either in false or in handleAuthFailure, as
 * retryOnFailure decides.
 */
package app.auth.login

import app.prefs.PreferenceStore
import p6.ContentApi
import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody
import app.json3.JsonMaps
import app.analytics.AppPreferencesRepository
import kotlin.coroutines.cancellation.CancellationException

internal class RefreshTokenExchange(
    private val store: ContentApi,
    private val refreshToken: String,
    private val retryOnFailure: Boolean
) {
    /**
     * Returns true on success. With retryOnFailure it also returns true after handleAuthFailure
     * runs on a null response, a missing token or any thrown error other than cancellation; without it those cases return
     * false.
     */
    suspend fun refresh(): Boolean {
        return try {
            val magazine = (store.notificationHelper as AppPreferencesRepository)
                .getPreferencesOrDefault()
                .magazineConfiguration
                .magazineId

            val json = store.loginApi().requestToken(
                TokenRequestBody(
                    grantType = "refresh_token",
                    redirectUrl = "o4ctzorg://deep.link",
                    magazine = magazine,
                    refreshToken = refreshToken
                )
            )

            // Update tokens
            json?.let { map ->
                val token = JsonMaps.valueAtPath("token", map, true)
                    .convertTo(String::class.java, true) as String? ?: return@let null
                // Reached only with a token; a missing one made the let yield null and sent
                // control to the retryOnFailure branch below, just like a null response.
                store.authStorage.saveAuthToken(token)

                (JsonMaps.valueAtPath("refreshToken", map, true).convertTo(String::class.java, false) as String?)
                    ?.let { refreshToken ->
                        val editor = (store.authStorage.value as PreferenceStore).sharedPreferences.edit()
                        // The lambda's refreshToken shadows the constructor field; an absent
                        // refreshToken or tokenExpiration keeps the previously stored value.
                        editor.putString("refreshToken", refreshToken)
                        editor.apply()
                    }

                (JsonMaps.valueAtPath("tokenExpiration", map, true).convertTo(String::class.java, false) as String?)
                    ?.let { tokenExpiration ->
                        val editor = (store.authStorage.value as PreferenceStore).sharedPreferences.edit()
                        editor.putString("tokenExpiration", tokenExpiration)
                        editor.apply()
                    }
                // Success needs only the token; the other two fields are optional.
                true
            } ?: if (retryOnFailure) {
                store.handleAuthFailure(null)
                true
            } else false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being handled as an auth
            // failure.
            throw e
        } catch (t: Throwable) {
            if (retryOnFailure) {
                store.handleAuthFailure(null)
                true
            } else false
        }
    }
}
