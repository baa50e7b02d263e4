/*
 * Retrofit interface for the recentcomments endpoint, where query parameter n sets how many
 * comments are returned.
 */
package app.comments6

import com.renmetix.androidcore.engine.articleinfo.comments.latest.LatestComment
import retrofit2.http.GET
import retrofit2.http.Query

interface RecentCommentsApi {

    @GET("recentcomments")
    suspend fun fetchRecentComments(@Query("n") count: Int): List<LatestComment>?
}
