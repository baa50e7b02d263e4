/*
 * Sets up the filters screen by resolving the navigation variables and the root context from the
 * fragment. When the fragment is added, it obtains the SearchViewModel and hands it to the table
 * screen binding as its table model. Unlike the other filter setups here, it does not store the
 * view model on the fragment.
 */
package app.channels.search

import androidx.fragment.app.createViewModelLazy
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.messaging.participants.LazyViewModelAccessor
import app.messaging.participants.NavGraphLookup
import app.search4.SearchViewModel
import app.ui.binding.TableScreenBinding2
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.filter.FiltersFragment

class FiltersInit(
    private val fragment: FiltersFragment,
    private val filterHost: TableScreenBinding2
) {

    suspend fun initialize() {
        val args = fragment.arguments
        // Missing arguments or navigation variables throw an IllegalStateException before any view
        // model work starts.
        val navArgs = args?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
        val context =
            fragment.context
                ?.applicationContext
                ?.getComponents()
                ?.serviceConfig
                ?.loadRootContext()
                ?: throw IllegalStateException("Required value was null.")
        // Nothing is created or bound unless the fragment is added.
        if (fragment.isAdded) {
            val factory = DestinationViewModelFactory(navArgs, context, 21)
            // Both producers read this one lazy, so the graph lookup runs at most once.
            val graphId = lazy(NavGraphLookup(3, fragment))
            val viewModel = fragment.createViewModelLazy(
                SearchViewModel::class,
                storeProducer = LazyViewModelAccessor(graphId, 11),
                extrasProducer = LazyViewModelAccessor(graphId, 12),
                factoryProducer = { factory },
            ).value
            filterHost.setTableModel(viewModel)
        }
    }
}
