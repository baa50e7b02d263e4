/*
 * Applies one membership change to a conversation, choosing its direction by i. With 0 it removes
 * the uids through the repository and deletes their collection-profile rows, and with any other
 * value it sends an "add" request to the API and inserts matching rows. Both branches set
 * isLoading2, which MembersDiffCoroutine reads to decide whether to refresh.
 */
package app.conversation2

import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import app.channel.model.CollectionProfiles

internal suspend fun AddParticipantsViewModel.AddMembersCoroutine(
    authUids: List<String>,
    conversation: Conversation,
    i: Int
) {
    // MembersDiffCoroutine passes 0 for uids dropped from the selection and 1 for newly picked
    // ones.
    when (i) {
        0 -> {
            context.router.conversationRepository.removeMembers(authUids, conversation)
            context.database.collectionProfileDao().deleteAll(
                ArrayList(
                    authUids.map {
                        CollectionProfiles(
                            it,
                            conversation.profileCollectionId
                        )
                    })
            )
            // The local conversation is flagged as removed only when the signed-in user is among
            // the removed uids; a null profile skips this.
            val authUid = context.userProfile?.uid
            if (authUid != null && authUids.contains(authUid)) {
                context.database.conversationDao().update(conversation.copy(isRemovedByUser = true))
            }
            isLoading2 = true
        }

        else -> {
            context.router.conversationRepository.conversationApi.addMembers(
                conversation.id,
                ConversationMembersBody(
                    "add",
                    authUids
                )
            )
            context.database.collectionProfileDao().insert(
                ArrayList(
                    authUids.map {
                        CollectionProfiles(
                            it,
                            conversation.profileCollectionId
                        )
                    })
            )
            isLoading2 = true
        }
    }
}
