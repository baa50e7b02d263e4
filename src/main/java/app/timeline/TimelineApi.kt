package app.timeline

import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import com.renmetix.androidcore.engine.timeline.json.ArticlesByIdResponse
import com.renmetix.androidcore.engine.timeline.json.TimelineRequestBody
import com.renmetix.androidcore.engine.timeline.json.TimelineResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The timeline calls of the content API, under the same v2/content/article root as ArticleInfoApi.
 */
interface TimelineApi {
    /** The articles of each requested channel, in the channel's order. */
    @POST("v2/content/timeline")
    suspend fun getTimeline(
        @Body body: TimelineRequestBody,
        @Query("preFetch") preFetch: Int,
        @Query("postFetch") postFetch: Int
    ): TimelineResponse

    @GET("v2/content/article/{articleId}")
    suspend fun getArticleDetail(
        @Path("articleId") articleId: Long,
        @Query("lang") language: String
    ): ArticleDetailResponse

    /** The article that an external link or id names. */
    @GET("v2/content/article/external")
    suspend fun getArticleByExternalId(
        @Query("id") externalId: String,
        @Query("lang") language: String?
    ): ArticleDetailResponse

    /** ids are comma separated. */
    @GET("v2/content/article")
    suspend fun getArticlesById(
        @Query("ids") ids: String,
        @Query("lang") language: String?
    ): ArticlesByIdResponse?
}
