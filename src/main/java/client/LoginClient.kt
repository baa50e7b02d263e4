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

    /** Trades the login page's code (the login screen's sync) for the tokens; without one nobody logs in. */
    suspend fun save(code: String?) {
        if (code != null) authClient.loginWithToken(code)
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
