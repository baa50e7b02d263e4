/*
 * Retrofit service whose one suspending POST sends a RelatedArticlesRequestBody and returns the
 * parsed SearchResponse; the leading slash resolves the path from the host root.
 */
package search

import retrofit2.http.Body
import retrofit2.http.POST
import com.renmetix.androidcore.engine.article.related.RelatedArticlesRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse

/**
 * Interface describing the API endpoints for related articles
 */
interface RelatedArticlesApi {
    @POST("/v2/search/related-articles")
    suspend fun fetchRelatedArticles(@Body body: RelatedArticlesRequestBody): SearchResponse
}
