package app.settings2

import app.navbar.NavigationBarConfig
import com.renmetix.androidcore.content.settings.EditUserProfileFragment
import com.renmetix.androidcore.content.settings.UserProfileFragment
import kotlinx.coroutines.flow.FlowCollector

/** Puts each bar of the profile screen into its view model's page state, the bar that the screen shows. */
class UserProfileUpdater(private val fragment: UserProfileFragment) : FlowCollector<NavigationBarConfig?> {
    override suspend fun emit(value: NavigationBarConfig?) {
        fragment.viewModel.pageStateLive.value = value
    }
}

/** Puts each bar of the profile edit screen into its view model's page state, which its header binds. */
class EditProfileUpdater(private val fragment: EditUserProfileFragment) : FlowCollector<NavigationBarConfig?> {
    override suspend fun emit(value: NavigationBarConfig?) {
        fragment.viewModel.pageStateLive.value = value
    }
}
