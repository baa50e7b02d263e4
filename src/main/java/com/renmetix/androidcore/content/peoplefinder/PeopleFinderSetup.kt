package com.renmetix.androidcore.content.peoplefinder

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagedList
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.profile.search.PeopleFinderLambda
import app.profile.search.PeopleFinderViewModel
import app.ui.binding.PeopleFinderBinding
import binding.PeopleFinderMasterViewBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference

/**
 * Starts the people finder screen once its view exists: the view model for the destination's
 * profile collection (factory variant 14) is bound to the layout and loads its content; the list
 * shows its profiles' cells and the search field's queries go to it. On tablets a selected
 * profile opens in the detail pane beside the list.
 */
class PeopleFinderSetup(
    private val fragment: PeopleFinderFragment,
    private val binding: PeopleFinderBinding,
) {
    suspend fun invoke() {
        // Throws IllegalStateException when the arguments or the fragment's context are missing.
        val conf = checkNotNull(fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
        val rootContext = checkNotNull(fragment.context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() })
        // The root context loads while suspended, so the fragment may have been removed meanwhile.
        if (!fragment.isAdded) {
            return
        }
        val viewModel = ViewModelProvider(fragment, DestinationViewModelFactory(conf, rootContext, 14))[PeopleFinderViewModel::class.java]
        fragment.viewModel = viewModel
        binding.setViewModel(viewModel)
        viewModel.loadContent()
        val master = binding.peopleFinderMaster as PeopleFinderMasterViewBinding
        fragment.searchViewRef = WeakReference(master.searchView)
        master.searchView.setOnQueryTextListener(viewModel.headerLazy.value as SearchView.OnQueryTextListener)
        viewModel.profilesState.observe(fragment.viewLifecycleOwner) { cells ->
            master.profilesList.cells = cells as PagedList<*>?
        }
        // The code's empty state (the render context's title and message) shows while the query's
        // list (emptyState) holds no profile.
        val style = viewModel.createRenderContext()
        viewModel.emptyState.observe(fragment.viewLifecycleOwner) { cells ->
            val empty = (cells as PagedList<*>?)?.isEmpty() == true
            master.emptyTitle.text = style.headerText.value as String?
            master.emptyMessage.text = style.footerText2.value as String?
            master.emptyTitle.isVisible = empty
            master.emptyMessage.isVisible = empty
        }
        if (viewModel.isTablet) {
            fragment.listViewRef = WeakReference(fragment.childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment)
            viewModel.selectedProfileFlow.observe(fragment.viewLifecycleOwner) { profile ->
                PeopleFinderLambda(fragment, 2).apply(profile)
            }
        }
    }
}
