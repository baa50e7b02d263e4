/*
 * Returns the personal draft conversation whose member collection holds the given profile. When
 * none does, it creates a collection with that profile as its sole member and returns a new draft
 * conversation object, which this job does not store.
 */
package app.sync3

import app.channel.model.CollectionProfiles
import app.converter.ConversationType
import app.converter.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

class FindOrCreateDraftJob(
    private val repository: ConversationRepository,
    private val profile: Profile
) {
    suspend fun run(): Conversation {
        val personalDrafts = repository.database.conversationDao().personalDrafts()
        // The first matching draft, in the order personalDrafts returns them, is used; any later
        // match is ignored.
        val activeDraft = personalDrafts.firstOrNull { conversation ->
            repository.database.profileDao().isProfileInCollection(
                conversation.profileCollectionId,
                profile.uid
            )
        }
        
        if (activeDraft == null) {
            // The result of insert serves as the new collection id for both the member row and the
            // draft.
            val newCollectionId = repository.database.profileCollectionDao().insert(ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS))
            repository.database.collectionProfileDao().insert(
                listOf(CollectionProfiles(profile.uid, newCollectionId))
            )
            return Conversation(
                id = "draft_conversation",
                type = ConversationType.PERSONAL,
                profileCollectionId = newCollectionId,
                auto = false
            )
        }
        return activeDraft
    }
}
