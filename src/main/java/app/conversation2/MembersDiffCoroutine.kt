package app.conversation2

import app.tasks.Tasks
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
    }
}
