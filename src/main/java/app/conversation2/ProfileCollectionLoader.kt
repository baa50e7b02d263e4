package app.conversation2

import utils.DrawableUtils
import app.article2.getProfilesInCollection
import kotlinx.coroutines.CoroutineScope

class ProfileCollectionLoader(val collection: AddParticipantsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profileDao = collection.context.database.profileDao()
        val profileCollectionId = collection.source.conversation.profileCollectionId
        // The field is assigned before publishing, so readers of the field and of members see
        // the same list.
        collection.items = profileDao.getProfilesInCollection(profileCollectionId)
        DrawableUtils.setValue(collection.members, collection.items)
        // The selection starts as the members, so refreshData's diff keeps those left selected.
        DrawableUtils.setValue(collection.selectedProfiles, collection.items)
    }
}
