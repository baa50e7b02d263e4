/*
 * Declares the Retrofit endpoints for article info: a POST of a comments request body that returns
 * the raw response string, and a GET of an article's like users with a profiles flag and a result
 * limit sent as n.
 */
package app.articleinfo

import com.renmetix.androidcore.engine.articleinfo.comments.json.ArticleInfoCommentsRequestBody
import com.renmetix.androidcore.engine.articleinfo.likes.json.PelveLinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleInfoApi {

    @POST("articleinfo.mpl")
    suspend fun postArticleInfoComments(@Body body: ArticleInfoCommentsRequestBody?): String?

    @GET("v2/content/article/{articleId}/likes/users/")
    suspend fun fetchPelveLin(
        @Path("articleId") articleId: String?,
        @Query("profiles") loadProfiles: Boolean,
        @Query("n") max: Int
    ): PelveLinResponse?
}
