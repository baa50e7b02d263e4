/*
 * Binds a ProfileViewModel to a profile detail fragment. It reads the navigation variables and
 * root context, builds the view model through a destination factory, then hands it to the fragment
 * and presenter before starting the lifecycle block.
 */
package profile

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.network.repeatOnLifecycle
import app.ui.binding.MagazineProfileBindingBase
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment

internal class ProfileDetailLoadJob(private val fragment: ProfileDetailFragment, private val presenter: MagazineProfileBindingBase) {
    suspend fun run() {
        val destinationVariables = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
        // checkNotNull throws IllegalStateException when the argument is missing, so the job fails
        // instead of building a view model without navigation data.
        checkNotNull(destinationVariables)
        val applicationContext = fragment.context?.applicationContext
        // A fragment without a context also fails here.
        checkNotNull(applicationContext)
        val component = getComponents(applicationContext)
        val rootContext = component.serviceConfig.loadRootContext()
        checkNotNull(rootContext)
        // When the fragment is no longer added, nothing is bound and no lifecycle block starts.
        if (fragment.isAdded) {
            val factory = DestinationViewModelFactory(destinationVariables, rootContext, 17)
            val viewModelStore = fragment.viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            // ViewModelProvider returns any instance already in the store, so the factory only
            // builds one when none exists.
            val viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(ProfileViewModel::class)
            fragment.viewModel = viewModel
            // Fragment and presenter both receive the same instance.
            presenter.setViewModel(viewModel)
            fragment.repeatOnLifecycle(ProfileLifecycleBlock(fragment))
        }
    }
}
