package profile

import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * What the profile detail screen runs each time it is started: a view model that is not started
 * yet is marked started and initialized (ProfileDetailFragment.onPause clears the mark).
 */
class ProfileLifecycleBlock(private val fragment: ProfileDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        if (!viewModel.started) {
            viewModel.started = true
            ProfileViewModelInitJob(viewModel).run()
        }
    }
}
