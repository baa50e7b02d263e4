package app.search.ui

import app.search.SearchContext
import app.search2.SearchEngineContext
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse

/**
 * One search over [engines] and the storing of each engine's results: a new search ([fresh])
 * first clears the engine's stored results; the results are stored from the request's start
 * offset on, so a further page follows the ones already stored.
 */
class SearchAllEngines(
    private val fresh: Boolean,
    private val engines: List<SearchEngineContext>,
    private val body: SearchRequestBody,
    private val service: Any?
) {
    suspend fun searchAll(): Map<String, SearchResponse>? {
        val results = (service as SearchContext).searchAll(engines, body) ?: return null
        for (engine in engines) {
            val response = results[engine.engine.key] ?: continue
            if (fresh) {
                engine.deleteResults()
            }
            engine.saveResponse(response, body.start)
        }
        return results
    }
}
