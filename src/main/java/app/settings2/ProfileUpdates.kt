package app.settings2

import androidx.lifecycle.viewModelScope
import app.actions.UserProfile
import app.main.MainViewModel
import app.search2.ChildContext
import app.work.DbUtil
import kotlinx.coroutines.launch

/** The main view model, under the name the checklist settings send the profile's changes through. */
internal val ChildContext.profileUpdater get() = router

/** Saves [user] and uploads its changes, as the other settings tables do after a change. */
internal fun MainViewModel.updateServerWithChanges(user: UserProfile) {
    languageRepository.saveUserProfile(user)
    // An upload failure is reported, not rethrown: the profile stays saved.
    viewModelScope.launch { try { uploadAnalytics() } catch (t: Throwable) { DbUtil.reportError(t) } }
}
