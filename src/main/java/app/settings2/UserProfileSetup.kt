/*
 * Follows the same path as the profile-editing setup: argument values and the root context feed
 * DestinationFactory, whose view model is bound to the header and whose tabs flow is collected
 * into a UserProfileUpdater.
 */
package app.settings2

import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.UserProfileFragment
import app.main.getComponents
import app.ui.binding.CollapsingHeaderBinding
import kotlinx.coroutines.launch
import app.network.r

internal class UserProfileSetup(
  val fragment: UserProfileFragment,
  val binding: CollapsingHeaderBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment) {
  val title = arguments?.getString("title")
  val initiateFullRefresh = arguments?.getBoolean("initiateFullRefreshIfNeeded", false)
  val navVars =
    checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
  val settings = checkNotNull(
    context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() }
  )
  // When the fragment is not added, no view model is made; the argument checks above still run and
  // can throw first.
  if (isAdded) {
    viewModel = ViewModelProvider(this,
      DestinationFactory(title,
        initiateFullRefresh ?: false, navVars, settings, 1)
    )[UserProfileViewModel::class.java]
    binding.headerModel = viewModel

    r {
      launch { viewModel.tabs.collect(UserProfileUpdater(fragment)) }
    }
  }
}
}
