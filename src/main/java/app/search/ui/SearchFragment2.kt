/*
 * Inflates the search page layout, binds it to the view's lifecycle and, in the view lifecycle
 * scope, hands setup to SearchPageSetup, which assigns the view model; when the view goes away the
 * profile selections on that model are cleared.
 */
package app.search.ui

import app.ui.binding.SearchEmptyBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

class SearchFragment2() : Fragment() {
    var viewModel: SearchViewModel? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SearchEmptyBinding>(inflater, R.layout.fragment_search_page, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch {
            SearchPageSetup(this@SearchFragment2, binding).invoke()
        }
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The model lives in the fragment's store beyond the view, so a recreated view starts with
        // no selected or visible profiles.
        viewModel?.let { it.selectedProfileIds.clear()
           it.visibleProfiles.clear() }
    }
}
