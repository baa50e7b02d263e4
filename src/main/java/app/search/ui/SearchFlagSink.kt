package app.search.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.viewModelScope
import app.search3.SearchResultItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the search page's results pass through on their way to the list (SearchCollectJob), by
 * kind: 0 each result cell, whose result's authors it names in the view model's profiles to sync;
 * 1 each loaded page, which sets the empty state (an empty page) and syncs the profiles that the
 * page named and that no page before it did (ProfilesLoader). Both hand their value on unchanged.
 */
class SearchFlagSink(private val viewModel: SearchViewModel, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        if (kind == 0) {
            (input as? SearchResultItem)?.searchResult?.authors?.let { viewModel.selectedProfileIds.addAll(it) }
            return input
        }
        viewModel.showEmptyView.postValue((input as List<*>).isEmpty())
        if (viewModel.visibleProfiles.addAll(viewModel.selectedProfileIds)) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { runCatching { ProfilesLoader(viewModel).invoke() } }
        }
        return input
    }
}
