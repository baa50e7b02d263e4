/*
 * Retrofit endpoint whose suspend call returns the remote configuration body as a plain string.
 */
package app.channel

import retrofit2.http.GET

interface ConfigService {

    @GET("v2/conf")
    suspend fun fetchConfig(): String
}
