package app.search

import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The search service: one request asks every engine that the body names, and the reply holds each
 * engine's response under the engine's key.
 */
interface SearchApi {
    @POST("v2/search")
    suspend fun search(@Body body: SearchRequestBody): Map<String, SearchResponse>?
}
