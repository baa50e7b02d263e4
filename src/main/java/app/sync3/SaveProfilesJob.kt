package app.sync3

import app.channel.model.CollectionProfiles
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse

class SaveProfilesJob(
    private val response: ProfilesResponse,
    private val repository: ConversationRepository,
    private val collectionMembers: Map<Number, List<String>>,
    private val ownedUids: List<String>
) {
    suspend fun run() {
        // One timestamp is shared by every profile and touched collection.
        val timestamp = System.currentTimeMillis()
        val profiles = response.profiles
            .map { com.renmetix.androidcore.engine.database.entity.Profile.fromJson(it, timestamp) }
            .filter { !it.fullName.isNullOrBlank() }
        // Owned profiles and the others are stored through different DAO calls
        val (ownProfiles, otherProfiles) = profiles.partition { it.uid in ownedUids }
        if (ownProfiles.isNotEmpty()) {
            repository.db.profileDao().upsertProfiles(ownProfiles)
        }
        if (otherProfiles.isNotEmpty()) {
            repository.db.profileDao().insertProfiles(otherProfiles)
        }

        collectionMembers.forEach { (collectionId, profileIds) ->
            val collection = repository.db.profileCollectionDao().queryById(collectionId.toLong()) ?: return@forEach
            repository.db.profileCollectionDao().update(collection.copy(timestamp = timestamp))
            repository.db.collectionProfileDao().delete(profileIds, collection.id)
            
            // With an empty list, only the timestamp update and delete happen.
            if (profileIds.isNotEmpty()) {
                // Ids without a stored profile, such as those dropped for blank names, are not
                // linked.
                val fetched = profileIds.filter { repository.db.profileDao().existsProfile(it) }
                repository.db.collectionProfileDao().runInTransaction(fetched.map { CollectionProfiles(it, collection.id) })
            }
        }
    }
}
