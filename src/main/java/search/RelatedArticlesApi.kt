package search

import Md.a_2
import Md.o_2
import com.renmetix.androidcore.engine.article.related.RelatedArticlesRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse

/**
 * Interface describing the API endpoints for related articles
 */
interface RelatedArticlesApi {
    /**
     * Suspends until the related-articles endpoint replies; the reply uses the same response type
     * as ordinary search.
     */
    @o_2("/v2/search/related-articles")
    suspend fun fetchRelatedArticles(@a_2 body: RelatedArticlesRequestBody): SearchResponse
}
