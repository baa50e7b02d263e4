package app.conversations

import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope only returns after every async leave started in it has finished.
 */
internal suspend fun MessengerViewModel.launchLeaveGroups() {
    coroutineScope {
        leaveGroups(this)
    }
}
