/*
 * Writes one profiles response into the database for a collection. The collection row is saved
 * first with the new timestamp and hash. Then profiles that have a non-blank full name are
 * inserted and linked to it, and requested profiles the response left out get the new timestamp.
 * Finally the response uids, plus the collection's existing members when linkToCollection is set,
 * are linked in batches, after which orphaned profiles are removed.
 */
package app.profiles2

import app.converter.ProfileMapper
import app.channel.model.CollectionProfiles
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse

class ProfilesResponseStore(
  private val response: ProfilesResponse,
  private val repository: ProfileRepository,
  private val collection: ProfileCollection,
  private val requestedUids: List<String>,
  private val linkToCollection: Boolean
) {
  suspend fun store() {
    val collectionDao = repository.database.profileCollectionDao()
    // The response's lastUpdated wins, and serverTime is the fallback; this one value stamps the
    // collection and every profile written below.
    val lastUpdated = response.lastUpdated ?: response.serverTime
    val updatedCollection =
      collection.copy(lastUpdated = lastUpdated, profilesHash = response.profilesHash)
    collectionDao.insert(updatedCollection)

    val crossRefs = ArrayList<CollectionProfiles>()
    val profiles =
      response.profiles?.let { responseProfiles ->
        val mapped = ArrayList<Profile>()
        for (responseProfile in responseProfiles) {
          val profile = ProfileMapper.toProfile(responseProfile, lastUpdated)
          val fullName = profile.fullName
          // Profiles with a null or blank full name are neither inserted nor linked, and they also
          // count as missing for the restamp step.
          if (!fullName.isNullOrBlank()) {
            crossRefs.add(CollectionProfiles(profile.uid, collection.id))
            mapped.add(profile)
          }
        }
        mapped
      }
    if (profiles != null) {
      repository.database.profileDao().insertAll(profiles)
      repository.database.collectionProfileDao().insert(crossRefs)
    }

    // Requested profiles missing from the response get the new timestamp.
    if (requestedUids.isNotEmpty()) {
      val profileDao = repository.database.profileDao()
      val missingUids =
        requestedUids.filter { uid -> profiles == null || profiles.none { it.uid == uid } }
      val restamped = profileDao.getByUids(missingUids).map { it.copy(lastUpdated = lastUpdated) }
      repository.database.profileDao().updateAll(restamped)
    }

    val uids = response.uids
    // Without response uids and without linkToCollection there is nothing to link, so this returns
    // before orphan removal.
    if (uids.isNullOrEmpty() && !linkToCollection) {
      return
    }
    val links = ArrayList<String>()
    response.uids?.let { links.addAll(it) }
    if (linkToCollection) {
      val existingIds = repository.database.collectionProfileDao().getProfileIds(collection.id)
      // Only existing members that were not just cross-referenced are added, so profiles inserted
      // above are not linked a second time.
      links.addAll(existingIds.filter { id -> crossRefs.none { it.profileId == id } })
    }
    if (links.isEmpty()) {
      return
    }
    // Links go out in groups of at most 998, so 2500 ids become calls with 998, 998 and 504 ids.
    val batches = links.chunked(998)
    for (batch in batches) {
      repository.database.collectionProfileDao().linkProfiles(batch, collection.id)
    }
    repository.database.profileDao().removeOrphans()
  }
}
