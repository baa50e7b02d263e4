package app.search2

import app.decoration.ThemeConfig
import com.renmetix.androidcore.engine.search.json.SearchResponse

/**
 * What a search engine's context does with its results (SearchEngineContext, SearchResultSaver):
 * clears them, observes the stored ones as items styled by the search screen, and stores one page
 * of a response from the given sort value on.
 */
interface SearchEngineResults {
    suspend fun deleteResults()

    suspend fun observeResults(themeConfig: ThemeConfig): Any?

    suspend fun saveResponse(response: SearchResponse, page: Int)
}
