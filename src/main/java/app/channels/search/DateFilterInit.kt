/*
 * Sets up the date filter screen. It requires the navigation variables and the app's root context,
 * throwing when either is missing. Once the fragment is added, it obtains the SearchViewModel
 * through a destination factory and a lazily resolved navigation graph, stores it on the fragment
 * and binds it to the app bar.
 */
package app.channels.search

import androidx.fragment.app.createViewModelLazy
import app.messaging.participants.LazyViewModelAccessor
import app.messaging.participants.NavGraphLookup
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.search4.SearchViewModel
import app.ui.binding.AppBarBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.filter.DateFilterFragment

class DateFilterInit(
    private val fragment: DateFilterFragment,
    private val filterHost: AppBarBinding,
) {

    suspend fun initialize() {
        val args = fragment.arguments
        val navArgs =
            args?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
        // The root context is reached through the application's components; a null at any step
        // throws instead of continuing with a missing context.
        val context =
            fragment.context
                ?.applicationContext
                ?.getComponents()
                ?.serviceConfig
                ?.loadRootContext()
                ?: throw IllegalStateException("Required value was null.")
        // The view model is neither created nor bound unless the fragment is added.
        if (fragment.isAdded) {
            val factory = DestinationViewModelFactory(navArgs, context, 21)
            val graphId = lazy(NavGraphLookup(3, fragment))
            // Reading value resolves the lazy at once, so the view model exists before it is
            // stored and bound.
            val viewModel = fragment.createViewModelLazy(
                SearchViewModel::class,
                storeProducer = LazyViewModelAccessor(graphId, 11),
                extrasProducer = LazyViewModelAccessor(graphId, 12),
                factoryProducer = { factory },
            ).value
            fragment.viewModel = viewModel
            filterHost.setViewModel(viewModel)
        }
    }
}
