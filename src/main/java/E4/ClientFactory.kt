package E4

import U6.NetworkModule
import android.content.Context
import app.config.ConfigComponentFactory
import app.config.ServiceFactory
import app.json3.JsonCodec
import app.shared.ActionHolder
import client.LoginClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the content API's client (CoreApplication's contentClient): every request carries the
 * common parameters (ConfigComponentFactory) and, once signed in, the stored token; a request the
 * server refuses with 401 is sent once more after the login client refreshed the token. The
 * "Authorization: Bearer" form of the token is an own choice.
 */
object ClientFactory {

    @JvmStatic
    fun create(context: Context, tokens: ActionHolder, login: LoginClient, params: ConfigComponentFactory): ServiceFactory {
        val client = NetworkModule.createClientBuilder(context)
            .addInterceptor { chain -> chain.proceed(withToken(params.buildRequest(chain.request()), tokens.getAuthToken())) }
            .authenticator { _, response ->
                // Only the first refusal is retried, and only when a refreshed token exists.
                if (response.priorResponse != null || !login.authClient.refreshBlocking(false)) {
                    null
                } else {
                    tokens.getAuthToken()?.let { withToken(response.request, it) }
                }
            }
            .build()
        return ServiceFactory(
            Retrofit.Builder().client(client).addConverterFactory(MoshiConverterFactory.create(JsonCodec.instance.moshi))
        )
    }

    private fun withToken(request: Request, token: String?): Request =
        if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build()
}
