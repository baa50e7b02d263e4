package app.tokens

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The API call that hands out a temporary token ("tempt") for a link that an article page opens
 * signed in: the link goes in the body, the answer is a map holding the token under "tempt".
 */
interface TempTokenApi {
    @POST("tempt.mpl")
    suspend fun requestTempToken(@Body body: Map<String, String>): Map<String, Any?>?
}
