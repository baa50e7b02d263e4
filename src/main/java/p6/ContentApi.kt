package p6

import app.analytics.AppPreferencesRepository
import app.prefs.PreferenceStore
import app.auth.login.LoginApi
import app.auth.login.LoginTokenExchange
import app.auth.login.RefreshTokenExchange
import app.database.ChannelChannelRepository
import app.shared.ActionHolder
import androidx.lifecycle.MutableLiveData
import J8.ApiClientBuilder
import kotlinx.coroutines.runBlocking

/**
 * The auth client: keeps the tokens in [authStorage] and trades them with the login server
 * (LoginApi, under the stored configuration's loginUrl, else its discoveryUrl).
 */
class ContentApi(
    val serviceBinding: ChannelChannelRepository,
    val authStorage: ActionHolder,
    val notificationHelper: AppPreferencesRepository,
    val apiClientBuilder: ApiClientBuilder
) {
    fun isLoggedIn(): Boolean = authStorage.getAuthToken() != null

    internal fun loginApi(): LoginApi {
        val configuration = notificationHelper.getPreferencesOrDefault().magazineConfiguration
        // Before the first login no login server is stored: the discovery service trades the code.
        val loginUrl = configuration.loginUrl ?: configuration.discoveryUrl ?: throw IllegalStateException("No login URL")
        // The shared builder keeps the last base URL set, as in ServiceFactory.createService.
        apiClientBuilder.setBaseUrl(loginUrl)
        return apiClientBuilder.build().create(LoginApi::class.java)
    }

    /** Trades an authorization code for tokens and the magazine configuration. */
    suspend fun loginWithToken(authCode: String) {
        val magazine = notificationHelper.getPreferencesOrDefault().magazineConfiguration.magazineId
        LoginTokenExchange(this, Pair(authCode, magazine ?: return)).exchange()
    }

    /** Returns false when no refresh token is stored. */
    suspend fun refresh(retryOnFailure: Boolean): Boolean {
        val refreshToken = (authStorage.value as PreferenceStore).sharedPreferences.getString("refreshToken", null)
            ?: return false
        return RefreshTokenExchange(this, refreshToken, retryOnFailure).refresh()
    }

    /** [refresh] for callers outside coroutines, such as LoginFlow's start-up run. */
    fun refreshBlocking(retryOnFailure: Boolean): Boolean = runBlocking { refresh(retryOnFailure) }

    /** Drops the stored tokens, so the user is logged out. */
    fun handleAuthFailure(cause: Throwable?) {
        (authStorage.value as PreferenceStore).sharedPreferences.edit()
            .remove("authToken").remove("refreshToken").remove("tokenExpiration").apply()
        (authStorage.extra as MutableLiveData<String?>).postValue(null)
    }
}
