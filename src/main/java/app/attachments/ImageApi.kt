/*
 * Retrofit calls on the service root: fetchArticle returns a streamed Call, and the suspend
 * fetchImage takes a pre-encoded url, width and an optional article id.
 */
package app.attachments

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ImageApi {
    @GET("/")
    @Streaming
    fun fetchArticle(@Query("url") link: String, @Query("type") type: String, @Query("art") articleId: String): Call<ResponseBody>

    @GET("/")
    suspend fun fetchImage(@Query(value = "url", encoded = true) link: String, @Query("w") width: Int, @Query("art") articleId: String?): ResponseBody
}
