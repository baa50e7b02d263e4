/*
 * A suspend function object that runs one search, by query or else by tag. It sets loading, logs
 * an analytics event and builds a SearchRequestBody from the selected filter's dates and
 * per-engine filter arguments. It sends the body through the view model's SearchContext and writes
 * result counts and pagination offsets back to the view model. Any exception is swallowed, and
 * loading is cleared after a two-second delay.
 */
package app.search4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import livedata.update
import app.search.SearchContext
import app.search.SearchEngines
import app.search.SearchFilterValue
import app.analytics.AnalyticsEventFactory
import com.renmetix.androidcore.engine.feature.SearchEngineResultsType
import com.renmetix.androidcore.engine.search.json.SearchEngineRequestBody
import com.renmetix.androidcore.engine.search.json.SearchRequestBody

class SearchRequestCoroutine(
    private val query: String?,
    private val fallbackQuery: String?,
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As SearchViewModel launches it for a tag, with a continuation that is not used. */
    constructor(query: String?, fallbackQuery: String?, viewModel: SearchViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(query, fallbackQuery, viewModel)

    /**
     * Backslashes are escaped first, so those added for quotes are not doubled. For example, a"b\
     * becomes a\"b\\.
     */
    private fun jsonEscape(text: String): String =
        text.replace("\\", "\\\\").replace("\"", "\\\"")

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Returning here happens before loading is set, so no loading change is shown.
        if ((query.isNullOrEmpty() && fallbackQuery.isNullOrEmpty())) return
        viewModel.loadingLive.update(true)
        try {
            // The fallbackQuery!! branch is reached only when query is null, and the check above
            // then ensures fallbackQuery is non-null.
            viewModel.analyticsTracker.analytics.saveEvent(AnalyticsEventFactory.createEvent(
                """
      "type": "search",
      "msg": "${jsonEscape(query ?: fallbackQuery!!)}"
    """.trimIndent(), "event"
            ), false)
            val minDate = (viewModel.selectedChannelId.value as SearchFilterValue?)?.minDate
            val minUntilDate = (viewModel.selectedChannelId.value as SearchFilterValue?)?.minUntilDate
            viewModel.requestBody = SearchRequestBody(
                query = query,
                tag = fallbackQuery,
                since = minDate,
                until = minUntilDate,
                engines = viewModel.engines.associate {
                    // Looks up the filter arguments by engine type id. It is null when the engine
                    // has none.
                    val map = (viewModel.filterArgs.value as Map<String, Map<String, List<String>>>?)?.get(it.type.id)
                    // Channels are sent only for the platform engine, joined by joinToString's
                    // default ", ". Filters are left out for the platformArticles kind.
                    it.type.id to SearchEngineRequestBody(
                        channels = if (it.type.id == SearchEngines.platform.id) {
                            (map?.get("channels") as List<*>?)?.joinToString()
                        } else null,
                        filters = if (it.type.kind != SearchEngineResultsType.platformArticles) map else null
                    )
                }
            )
            (viewModel.filterArgs.value as Map<*, *>?)?.let {
                // The filter arguments are copied into a new map, so later changes to filterArgs
                // do not change pendingFilters.
                viewModel.pendingFilters = LinkedHashMap(it)
            }
            // The !! holds because requestBody was assigned just above.
            val response = (viewModel.idleLazy.value as SearchContext).searchAll(
                viewModel.engines,
                viewModel.requestBody!!
            )

            // A missing count is recorded as 0.
            response?.mapValuesTo(mutableMapOf()) { it.value.count ?: 0 }?.let {
                viewModel.selectionLive.update(it)
            }
            response?.mapValuesTo(mutableMapOf()) { it.value.pagination?.offset }?.let {
                viewModel.filterMap = LinkedHashMap(it)
            }

            // Reached only when the search completes without throwing.
            viewModel.searchJob = viewModel.selectedChannelId.value as SearchFilterValue?
        } catch (e: Throwable) {
            // failures are ignored; the loading state is still reset below
        } finally {
            try {
                // Because of the nested finally, loading is reset even if the coroutine is
                // cancelled during the delay.
                delay(2000L)
            } finally {
                viewModel.loadingLive.update(false)
            }
        }
    }
}
