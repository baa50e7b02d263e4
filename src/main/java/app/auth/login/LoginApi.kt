/*
 * Declares two Retrofit POST calls, token and logout, each sending a request body; requestToken
 * yields the response as a nullable map.
 */
package app.auth.login

import retrofit2.http.Body
import retrofit2.http.POST
import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody
import com.renmetix.androidcore.authentication.internal.logout.LogoutRequestBody

internal interface LoginApi {
    @POST("token")
    suspend fun requestToken(@Body body: TokenRequestBody): Map<String, Any?>?

    @POST("logout")
    suspend fun logout(@Body body: LogoutRequestBody)
}
