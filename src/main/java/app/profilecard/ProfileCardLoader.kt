/*
 * Binds a ProfileCardViewModel to the fragment's binding. The view model is built by a
 * DestinationViewModelFactory from the fragment's "navDestinationVariables" argument and the root
 * context loaded from the app components.
 */
package app.profilecard

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.ProfileCardFragmentBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.peoplefinder.profile.card.ProfileCardFragment

suspend fun ProfileCardFragment.loadProfileCard(
    binding: ProfileCardFragmentBinding
) {
  // A missing argument throws IllegalStateException from checkNotNull.
  val navDestinationVariables =
      checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

  val rootContext =
      context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() }
          ?: throw IllegalStateException("Could not get root context")
  // The view model is scoped to this fragment, so it is set only while the fragment is still added
  // after the suspending work above.
  if (this.isAdded) {
    binding.viewModel =
        ViewModelProvider(
            this,
            DestinationViewModelFactory(
                navDestinationVariables,
                rootContext,
                16
            ))[
              ProfileCardViewModel::class]
  }
}
