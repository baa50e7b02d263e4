package app.conversations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope only returns after every async leave started in it has finished.
 */
internal suspend fun ConversationListViewModel.launchLeaveGroups() {
    coroutineScope {
        leaveGroups(this)
    }
}

/** The block that a swipe to leave launches: it leaves the pending groups of [viewModel]. */
class LeaveGroupsLauncher(val viewModel: ConversationListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.launchLeaveGroups()
}
