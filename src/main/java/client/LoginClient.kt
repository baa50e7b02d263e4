package client

import J8.ContentLoader
import com.renmetix.androidcore.authentication.internal.logout.LogoutRequestBody
import p6.ContentApi

/**
 * The login manager: whether someone is logged in, and logging out. The tokens and the talk with
 * the login server are the auth client's ([authClient]).
 */
class LoginClient(val authClient: ContentApi, val contentLoader: ContentLoader) {

    fun isLoggedIn(): Boolean = authClient.isLoggedIn()

    /**
     * Trades the login page's code (the login screen's sync) for the tokens. A redirect without one
     * (a refused login) throws, so that the login screen takes it as a failed attempt and waits for the next.
     */
    suspend fun save(code: String?) {
        authClient.loginWithToken(checkNotNull(code) { "The login page sent no code" })
    }

    /**
     * With [requiresLogoutRequest] the login server is told first; its answer does not matter,
     * as the stored tokens are dropped either way.
     */
    suspend fun logout(requiresLogoutRequest: Boolean) {
        if (requiresLogoutRequest) {
            runCatching { authClient.loginApi().logout(LogoutRequestBody("o4ctzorg://deep.link")) }
        }
        authClient.handleAuthFailure(null)
    }
}
