/*
 * Saves the mapped profiles from a response, then refreshes the membership of the given
 * collections. All profiles share one timestamp, and those with a blank or null full name are
 * dropped; owned ones are inserted before the rest. Each collection found by id gets that
 * timestamp and has its rows for the listed members deleted. It then regains those members that
 * exist as profiles.
 */
package app.sync3

import app.channel.model.CollectionProfiles
import app.converter.ProfileMapper
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse

class SaveProfilesJob(
    private val response: ProfilesResponse,
    private val repository: ConversationRepository,
    private val collectionMembers: Map<Number, List<String>>,
    private val ownedUids: List<String>
) {
    suspend fun run() {
        val timestamp = System.currentTimeMillis()
        val profiles = response.profiles.orEmpty()
            .map { ProfileMapper.toProfile(it, timestamp) }
            .filter { !it.fullName.isNullOrBlank() }
        // Owned profiles and the others are stored through different DAO calls
        val (ownProfiles, otherProfiles) = profiles.partition { it.uid in ownedUids }
        if (ownProfiles.isNotEmpty()) {
            repository.database.profileDao().insertAll(ownProfiles)
        }
        if (otherProfiles.isNotEmpty()) {
            repository.database.profileDao().insertAll(otherProfiles)
        }

        collectionMembers.forEach { (collectionId, profileIds) ->
            val collection = repository.database.profileCollectionDao().queryById(collectionId.toLong()) ?: return@forEach
            repository.database.profileCollectionDao().update(collection.copy(lastUpdated = timestamp))
            repository.database.collectionProfileDao().delete(profileIds, collection.id)
            
            if (profileIds.isNotEmpty()) {
                // An id whose profile is not stored, such as one dropped above for a blank name,
                // is not re-linked.
                val fetched = profileIds.filter { repository.database.profileDao().existsProfile(it) }
                repository.database.collectionProfileDao().insert(fetched.map { CollectionProfiles(it, collection.id) })
            }
        }
    }
}
