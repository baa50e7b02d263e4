/*
 * Reads the title, refresh flag and navigation variables from the fragment's arguments, builds a
 * profile-editing view model through DestinationFactory and binds it. Every value of the model's
 * group flow is passed to an EditProfileUpdater for this fragment.
 */
package app.settings2

import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.EditUserProfileFragment
import app.main.getComponents
import app.ui.binding.CollapsingBinding
import kotlinx.coroutines.launch
import app.network.r

internal class EditUserProfileSetup(
  val fragment: EditUserProfileFragment,
  val binding: CollapsingBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment) {
  val title = arguments?.getString("title")
  // Null when there are no arguments at all; the `?: false` below turns that into false.
  val initiateFullRefresh = arguments?.getBoolean("initiateFullRefreshIfNeeded", false)
  val navVars =
    checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
  val settings = checkNotNull(
    context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() }
  )
  val params = DestinationFactory(title,
    initiateFullRefresh ?: false, navVars, settings, 0)
  if (isAdded) {
    viewModel = ViewModelProvider(fragment,
     params
    )[EditProfileViewModel::class.java]
    binding.model = viewModel
    r {
      launch { viewModel.group.collect(EditProfileUpdater(fragment)) }
    }

  }
}
}
