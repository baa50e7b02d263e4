/*
 * Wires a search page to its view models: it reads the navigation arguments and root context,
 * obtains a shared host view model from the store owner NavGraphLookup resolves, and builds the
 * page's own SearchViewModel in the fragment's store. That model is set on the fragment and the
 * binding, then SearchStateJob runs each time the fragment reaches STARTED. Missing arguments or
 * context make invoke throw.
 */
package app.search.ui

import app.ui.binding.SearchEmptyBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.renmetix.androidcore.android.NavDestinationVariables
import app.main.getComponents
import app.article.DestinationViewModelFactory
import app.messaging.participants.NavGraphLookup
import app.search2.RootContext
import app.search4.SearchViewModel as SearchHostViewModel

class SearchPageSetup(
    private val fragment: SearchFragment2, private val binding : SearchEmptyBinding
) {
    private var navArgs: NavDestinationVariables? = null


    suspend operator fun invoke() {
            // The arguments must carry a parcelable under this key, or setup stops with an
            // exception.
            navArgs = fragment.arguments?.getParcelable("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            val uiContext = fragment.context?.applicationContext?.let {
                (it.getComponents().serviceConfig.loadRootContext()) } ?:
                throw IllegalStateException("Could not get root context")
                    // If the fragment is not added, no model is wired and no state job starts.
                    if (fragment.isAdded) {
                        val it = navArgs!!
                        // store owner of the shared host view model, resolved once
                        val owner = lazy(NavGraphLookup(8, fragment)) as Lazy<ViewModelStoreOwner>
                        // The host model lives in the owner's store, so pages sharing that owner
                        // get the same instance; getHostFactory is used only when that store has
                        // none yet.
                        val hostViewModel =
                            fragment.createViewModelLazy(
                                SearchHostViewModel::class,
                                {
                                    owner.value.viewModelStore
                                },
                                {
                                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                                        ?: CreationExtras.Empty
                                },
                                {
                                    getHostFactory(it, uiContext)
                                }
                            ).value
                        // ViewModelProvider returns the model already in the fragment's store when
                        // there is one, so on a recreated view this factory and the arguments it
                        // captures go unused.
                        val value = ViewModelProvider(
                            fragment.viewModelStore,
                            getDefault(it, uiContext, hostViewModel),
                            fragment.defaultViewModelCreationExtras
                        )[SearchViewModel::class]

                        fragment.viewModel = value
                        binding.setViewModel(value)
                        navArgs = null
                        // Suspends until the fragment is destroyed, starting a fresh
                        // SearchStateJob on each move to STARTED and cancelling it on STOPPED.
                        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            SearchStateJob(fragment).invoke(this)
                        }
                    }
                }

        fun getHostFactory(
            navDestinationVariables: NavDestinationVariables, rootContext: RootContext
        ): ViewModelProvider.Factory {
            // The search screen's view model, as DestinationViewModelFactory builds it for the
            // search graph (variant 21).
            return DestinationViewModelFactory(navDestinationVariables, rootContext, 21)
        }

        public fun getDefault(
            navDestinationVariables: NavDestinationVariables,
            rootContext: RootContext,
            hostViewModel: SearchHostViewModel
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * The requested class is ignored: this factory always builds a SearchViewModel and
                 * casts it unchecked to T.
                 */
                public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SearchViewModel(
                        navDestinationVariables, rootContext, hostViewModel
                    ) as T
                }
            }
        }
    }
