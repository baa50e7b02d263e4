/*
 * Creates a SearchViewModel for a channel filter fragment and binds it to the search table layout.
 * setup reads the destination variables from the fragment arguments and a root context from the
 * application's components, and throws IllegalStateException when either is missing. Only while
 * the fragment is added does it build the view model, store it on both the fragment and the
 * binding, and keep a weak reference to the search view. The search view's query hint then comes
 * from the view model's selected filters.
 */
package app.channels.search

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.messaging.participants.LazyViewModelAccessor
import app.messaging.participants.NavGraphLookup
import app.search2.RootContext
import app.search4.SearchViewModel
import app.ui.binding.SearchTableBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.filter.ChannelFilterFragment
import java.lang.ref.WeakReference

class ChannelFilterSetup(
    private val fragment: ChannelFilterFragment,
    private val binding: SearchTableBinding
) {
    suspend fun setup() {
        val arguments: Bundle? = fragment.getArguments()
        // Both a null arguments Bundle and a missing parcelable under this key end in the same
        // exception.
        val navDestinationVariables =
            if (arguments != null) {
                arguments.getParcelable<NavDestinationVariables>(
                    "navDestinationVariables"
                )
            } else {
                null
            } ?: throw IllegalStateException("Required value was null.")
        val context = fragment.getContext()
        val rootContext: RootContext?
        if ( context != null ) {
            val applicationContext: Context? = context.getApplicationContext()
            if ( applicationContext != null ) {
                rootContext =
                    getComponents(
                        applicationContext
                    ).serviceConfig.loadRootContext()
            } else {
                rootContext = null
            }
        } else {
            rootContext = null
        }
        // A null fragment context, a null application context or a null result from
        // loadRootContext all leave rootContext null, which throws here.
        val rootContextNotNull: RootContext =
            rootContext ?: throw IllegalStateException("Required value was null.")
        // When the fragment is not added, nothing is created or bound and setup returns without
        // error.
        if ( fragment.isAdded ) {
            val factory = DestinationViewModelFactory(
                navDestinationVariables,
                rootContextNotNull,
                21
            )
            // Kotlin's lazy runs this initializer at most once, so both accessors below share one
            // lookup result.
            val navGraphLazy = lazy(
                NavGraphLookup(
                    4,
                    fragment
                )
            )
            val factoryProducer: LazyViewModelAccessor<ViewModelStore> =
                LazyViewModelAccessor(
                    navGraphLazy,
                    13
                )
            val lazy: Lazy<SearchViewModel> = fragment.createViewModelLazy(
                SearchViewModel::class, factoryProducer,
                LazyViewModelAccessor(
                    navGraphLazy,
                    14
                ), { factory }
            )
            // Reading value forces creation here, so the factory and the nav-graph lookup run
            // during setup and not on first use.
            val value: SearchViewModel = lazy.value
            fragment.viewModel = value
            val binding = binding.searchView
            this.binding.setViewModel( value )
            // The weak reference is assigned before the cast, so it stays set even when reading
            // the filter topic throws; any such exception leaves the hint unchanged.
            try {
                fragment.searchViewRef = WeakReference<SearchView>(binding)
                val value: SearchViewModel = fragment.viewModel
                val s: String? = (value.topicLazy.value as SearchFilterList).selectedFilters.value
                // A null selection keeps whatever hint the search view already has.
                if ( s != null ) {
                    binding.setQueryHint(s)
                }
            } catch ( _: Exception ) {
            }
        }
    }
}
