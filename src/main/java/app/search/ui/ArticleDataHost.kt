package app.search.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import kotlinx.coroutines.launch

/**
 * The search page's results list reaching its end (SearchCollectJob): the engine's next results
 * are asked for from the offset that the last answer gave, with the host's request and this
 * engine's filters.
 */
class ArticleDataHost(private val viewModel: SearchViewModel) : PagedList.BoundaryCallback<Any>() {
    override fun onItemAtEndLoaded(itemAtEnd: Any) {
        val host = viewModel.searchViewModel
        val requestBody = host.requestBody ?: return
        @Suppress("UNCHECKED_CAST")
        val filters = host.pendingFilters?.get(viewModel.engineContext.engine.id) as Map<String, Any?>?
        viewModel.viewModelScope.launch { SearchRequestJob(false, viewModel, requestBody, filters).invoke() }
    }
}
