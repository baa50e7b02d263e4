package app.conversation2

import app.tasks.Tasks
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.renmetix.androidcore.engine.database.entity.Profile

internal suspend fun AddParticipantsViewModel.MembersDiffCoroutine(profiles: List<Profile>) {
    val conversation = source.conversation
    // For example, items [a, b] and profiles [b, c] give toRemove [a] and toAdd [c].
    val toRemove = ArrayList(items.map { it.uid }.filter { !profiles.map { it.uid }.contains(it) })
    // An empty difference starts no task.
    if (toRemove.isNotEmpty()) {
        Tasks.runTask { AddMembersCoroutine(toRemove, conversation, 0) }
    }

    val toAdd = ArrayList(profiles.map { it.uid }.filter { !items.map { it.uid }.contains(it) })
    if (toAdd.isNotEmpty()) {
        Tasks.runTask { AddMembersCoroutine(toAdd, conversation, 1) }
    }

    // Refresh only after the member list was changed
    if (isLoading2) {
        context.router.conversationRepository.refreshConversation(conversation, 40)
        // The screen's members and the next diff follow the change.
        kotlinx.coroutines.coroutineScope { ProfileCollectionLoader(this@MembersDiffCoroutine).invoke(this) }
    }
}

/**
 * The block that [AddParticipantsViewModel.refreshData] launches: the members diff above for the
 * selected [profiles]. The caller's continuation is not used.
 */
internal class MembersDiffCoroutine(
    private val viewModel: AddParticipantsViewModel,
    private val profiles: List<Profile>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.MembersDiffCoroutine(profiles)
}
