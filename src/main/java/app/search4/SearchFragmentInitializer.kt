/*
 * A suspend function object that wires a SearchFragment to a SearchViewModel and a toolbar
 * binding. It needs the "navDestinationVariables" argument and a root context loaded from the
 * application components, and throws if either is missing. Only while the fragment is added does
 * it continue. It builds the view model scoped to a navigation back stack entry and stores it on
 * the fragment and the binding. It then launches SearchPagerSetup on the view lifecycle scope and
 * puts any existing query text back into the search view.
 */
package app.search4

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.whenResumed
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.SearchFragment
import app.main.components
import app.messaging.participants.NavGraphLookup
import androidx.navigation.NavBackStackEntry
import app.article.DestinationViewModelFactory
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class SearchFragmentInitializer(
    private val fragment: SearchFragment,
    private val binding: ToolbarBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val navArgs = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: throw IllegalStateException("Required value was null.")
        val rootContext = fragment.context?.applicationContext?.let { it.components.serviceConfig.loadRootContext() }
            ?: throw IllegalStateException("Could not get root context")
        if (fragment.isAdded) {
            // The factory receives the nav arguments, the root context and 21.
            val factory = DestinationViewModelFactory(navArgs, rootContext, 21)
            // NavGraphLookup is the lazy initializer, so the owner is resolved only when the store
            // or extras are first requested. The result is cast to NavBackStackEntry.
            val owner = lazy(NavGraphLookup(3, fragment))
            // Reading .value creates the view model right away, so the owner lookup runs here.
            val vm = fragment.createViewModelLazy(
                SearchViewModel::class,
                { (owner.value as NavBackStackEntry).viewModelStore },
                { (owner.value as NavBackStackEntry).defaultViewModelCreationExtras },
                { factory }
            ).value
            // This is set before the runCatching block below, which reads fragment.viewModel.
            fragment.viewModel = vm
            binding.setViewModel(vm)
            // The top bar, the first search, the pager, the tabs and the selection, on this view.
            fragment.viewLifecycleOwner.lifecycleScope.launch(block = SearchPagerSetup(fragment, binding, rootContext, null) as suspend CoroutineScope.() -> Unit)
            // failures from here on are ignored
            runCatching {
                // A value that is not a String throws here, and runCatching swallows it.
                val search = fragment.viewModel.queryText.value as String?
                if (search != null) {
                    // The false argument places the text without submitting it.
                    binding.mSearchView.setQuery(search, false)
                }
                // Suspends until the fragment is resumed before attaching the observer.
                fragment.whenResumed {
                    fragment.viewModel.queryText.observe(
                        fragment.viewLifecycleOwner,
                        fragment.registerViewLifecycleListener { searchTerm: String? -> }
                    )
                }
            }
        }
    }
}
