/*
 * Retrofit service that fetches the user endpoint's body as a nullable string.
 */
package app.actions

import retrofit2.http.GET

internal interface UserProvider {
    @GET("user")
    suspend fun getUser(): String?
}
