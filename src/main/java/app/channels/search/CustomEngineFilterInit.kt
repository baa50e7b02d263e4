/*
 * Sets up a custom engine filter screen. It reads the navigation variables and the root context
 * from the fragment. Once the fragment is added, it builds or fetches the SearchViewModel through
 * a destination factory and stores it on the fragment. It then applies any filterKey found in the
 * JSON params as the view model's current tag and hands the view model to the app bar table
 * binding.
 */
package app.channels.search

import androidx.fragment.app.createViewModelLazy
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.messaging.participants.LazyViewModelAccessor
import app.messaging.participants.NavGraphLookup
import app.search4.SearchViewModel
import app.ui.binding.AppBarTableBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.filter.CustomEngineFilterFragment

class CustomEngineFilterInit(
    private val fragment: CustomEngineFilterFragment,
    private val filterHost: AppBarTableBinding
) {

    suspend fun initialize() {
        val args = fragment.arguments
        // Missing arguments or navigation variables stop setup with an IllegalStateException
        // rather than building a view model without them.
        val navArgs = args?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
        val context =
            fragment.context
                ?.applicationContext?.getComponents()
                ?.serviceConfig
                ?.loadRootContext()
                ?: throw IllegalStateException("Required value was null.")
        val rawParams = navArgs.params
        // params is JSON text parsed into a map; when it is null, params stays null and no tag is
        // applied below.
        val params = rawParams?.let { JsonCodec.getInstance().forType(JsonMaps.mapType).fromJson(it) as Map<*, *>? }
        // Nothing is created or bound unless the fragment is added.
        if (fragment.isAdded) {
            val factory = DestinationViewModelFactory(navArgs, context, 21)
            // Kotlin lazy evaluates the lookup at most once, so the store and extras producers
            // below share one result.
            val graphId = lazy(NavGraphLookup(3, fragment))
            fragment.viewModel = fragment.createViewModelLazy(
                SearchViewModel::class,
                storeProducer = LazyViewModelAccessor(graphId, 11),
                extrasProducer = LazyViewModelAccessor(graphId, 12),
                factoryProducer = { factory },
            ).value
            // The tag is set only when filterKey exists and converts to a String, and it is set
            // before the binding receives the view model.
            params?.let {
                JsonMaps.valueAtPath(
                    dot = "filterKey",
                    node = it,
                    fromCleaned = true
                )?.asType(String::class.java, false)
            }?.let { fragment.viewModel.currentTag = it }
            filterHost.setViewModel(fragment.viewModel)
        }
    }
}
