/*
 * Sets up a media viewer fragment by reading its navigation variables, loading the root context
 * from the application components, and building its view model with DestinationViewModelFactory.
 * The view model goes to both the fragment and the binding store, and then g0_2.r is called with a
 * MediaViewerSetupContinuation. Missing arguments or context throw IllegalStateException.
 */
package app.mediaviewer

import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.MediaViewerFragmentBinding as BindingStore
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment
import app.network.g0_2

class MediaViewerInitializer(
  private val fragment: MediaViewerFragment,
  private val store: BindingStore
) {
  suspend fun initialize() {
    val variables =
      fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
        ?: error("Required value was null.")

    val rootContext = fragment.context?.applicationContext
      ?.let { it.getComponents().serviceConfig.loadRootContext() }
      ?: error("Required value was null.")

    // A fragment no longer added at this point returns without creating a view model.
    if (!fragment.isAdded) return

    val viewModelProvider = ViewModelProvider(
      /* store = */ fragment.viewModelStore,
      /* factory = */ DestinationViewModelFactory(/* navDestinationVariables = */ variables, /* rootContext = */ rootContext, /* variant = */ 9),
      /* defaultCreationExtras = */ fragment.defaultViewModelCreationExtras
    )

    fragment.viewModel =
      viewModelProvider[MediaViewerViewModel::class]
    store.setViewModel(fragment.viewModel)

    g0_2.r(fragment, MediaViewerSetupContinuation(fragment, store, null))
  }
}
