/*
 * Retrofit service that posts to conf and returns the raw response body.
 */
package app.sync2

import retrofit2.http.POST

interface ConfigApi {
    @POST("conf")
    suspend fun fetchConfig(): String
}
