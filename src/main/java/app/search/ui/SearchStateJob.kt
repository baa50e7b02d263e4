package app.search.ui

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

/**
 * The search page's work while it is started (SearchPageSetup): each time the host's search ends
 * (its counts change), a request that this page has not run yet is run for the page's engine from
 * the start, so that the page stores the results of the host's current search.
 */
internal class SearchStateJob(private val fragment: SearchFragment2) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        val viewModel = fragment.viewModel ?: return
        val host = viewModel.searchViewModel
        host.selectionLive.asFlow().collect {
            val requestBody = host.requestBody
            if (requestBody != null && requestBody !== viewModel.searchedRequest) {
                viewModel.searchedRequest = requestBody
                @Suppress("UNCHECKED_CAST")
                val filters = host.pendingFilters?.get(viewModel.engineContext.engine.id) as Map<String, Any?>?
                SearchRequestJob(true, viewModel, requestBody, filters).invoke()
            }
        }
    }
}
