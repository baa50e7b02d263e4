package app.search

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse

/**
 * The search screen's client of the search service, at the magazine's API base URL (read on each
 * search, so a changed configuration takes effect).
 */
class SearchContext(
    private val notificationHelper: AppPreferencesRepository,
    private val serviceFactory: ServiceFactory
) {
    /** Searches the engines that [body] names; each engine's response is under its key. */
    suspend fun searchAll(engines: List<*>, body: SearchRequestBody): Map<String, SearchResponse>? {
        val baseUrl = notificationHelper.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
        return (serviceFactory.createService(SearchApi::class.java, baseUrl) as SearchApi).search(body)
    }
}
