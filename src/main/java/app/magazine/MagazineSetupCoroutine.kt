/*
 * Binds a magazine fragment to its article list view model. It throws if the destination arguments
 * or the root context are missing. Only while the fragment is added does it fetch the view model,
 * set it on the fragment and binding, then hand a MagazineObserverCoroutine to g0_2.r.
 */
package app.magazine

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.PagedGridBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.magazine.MagazineFragment
import app.network.g0_2

suspend fun MagazineFragment.setupMagazine(host: PagedGridBinding) {
    val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
        ?: error("Required value was null.")
    val rootContext = context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
        ?: error("Could not get root context")

    if (isAdded) {
        val viewModelFactory = DestinationViewModelFactory(navDestinationVariables, rootContext, 7)
        // The provider returns the store's existing instance, so the factory only builds a view
        // model the first time.
        val existingViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ArticleListViewModel::class]
        viewModel = existingViewModel
        host.setViewModel(existingViewModel)
        g0_2.r(this, MagazineObserverCoroutine(this, host, null))
    }
}
