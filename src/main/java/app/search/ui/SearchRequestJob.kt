/*
 * Sends one search request for the view model's single engine and folds the response back into
 * shared state on the parent search view model. It rebuilds the request body with a per-engine
 * section, runs SearchAllEngines on the IO dispatcher, stores the returned pagination offset in
 * filterMap by engine id and, when paging, records the result count in selectionLive. The loading
 * flag is cleared whenever the call ends.
 */
package app.search.ui

import app.article.metadata.SearchContent
import com.renmetix.androidcore.engine.feature.SearchEngineResultsType
import com.renmetix.androidcore.engine.search.json.SearchEngineRequestBody
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.update

class SearchRequestJob(
    private val paging: Boolean, private val viewModel: SearchViewModel, private val requestBody: SearchRequestBody,
    private val filters: Map<String, Any?>?
) {
    suspend operator fun invoke() {
        // Captured before the try so the finally block clears the same LiveData that may be set
        // below.
        val loading = viewModel.loading
            try {
                // When not paging, the offset saved from an earlier response for this engine is
                // reused; paging sends 0. A saved 20 gives num 20 and turns loading on, while a
                // missing entry gives 0 and leaves loading as it is.
                val num = if (!paging) {
                    viewModel.searchViewModel.filterMap[viewModel.engineContext.engine.id] as Int? ?: 0
                } else 0
                if (num > 0) {
                    viewModel.loading.update(true)
                }
                val engineContext = viewModel.engineContext
                val id = engineContext.engine.id
                val isRelevanceEngine = id == SearchContent.relevanceEngine.id
                // Only the relevance engine reads a channel list from filters; for example ["a",
                // "b"] is sent as "a, b".
                val list = if (isRelevanceEngine && filters != null) {
                    filters["channels"] as List<*>?
                } else null
                // Filters reach the engine section for every engine type except platformArticles.
                val requestBody2 = requestBody.run {
                    SearchRequestBody(requestBody.sourceList, requestBody.tagList,
                        query,
                        tag,
                        num, requestBody.rows, requestBody.channels, requestBody.since, requestBody.until,
                        mapOf(Pair(id, SearchEngineRequestBody(
                            channels = if (list != null) list.joinToString() else null,
                            filters = if (engineContext.engine.type != SearchEngineResultsType.platformArticles) filters as Map<String, List<String>>? else null))))
                }
                val searchService = viewModel.searchViewModel.idleLazy.value
                val engines = listOf(engineContext)
                val result = withContext(Dispatchers.IO) {
                    SearchAllEngines(
                        paging, engines, requestBody2, searchService
                    ).searchAll()
                }
                // The result map is keyed by engine id, so only this engine's response is read.
                val results = result as Map<String, SearchResponse>?
                val response = if (results != null) results[engineContext.engine.id] else null
                if (response != null) {
                    if (response.pagination != null) {
                        val map = viewModel.searchViewModel.filterMap
                        val id2 = engineContext.engine.id
                        val offset = response.pagination?.offset
                        if (offset != null) {
                            map[id2] = offset
                        }
                    }
                    if (paging) {
                        val count = response.count
                        if (count != null) {
                            val selection = viewModel.searchViewModel.selectionLive
                            val value = selection.value
                            // A copy is published so other engines' counts survive and observers
                            // get a new instance; {a=5} plus a count of 12 for b becomes {a=5,
                            // b=12}.
                            val map2 =
                                if (value != null) {
                                    (value as Map<String, Int>).toMutableMap()
                                } else {
                                    LinkedHashMap()
                                }
                            map2[engineContext.engine.id] = count.toInt()
                            selection.update(map2)
                        }
                    }
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (th: Throwable) {
            } finally {
                loading.update(false)
            }
        }
    }
