package app.profiles2

import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody

/**
 * Requests profiles for [ids] and stores the response in [collection].
 * Ids already stored in the collection are passed on as matched ids.
 */
internal suspend fun syncProfileAction(
    repository: ProfileRepository,
    collection: ProfileCollection,
    ids: Set<String>
) {
    val existingIds = repository.database.profileDao().getProfileUidsInCollection(collection.id)

    // Only ids not already stored go out as request ids, while the stored ones are passed to
    // saveProfiles as matched ids.
    val matchedIds = ArrayList<String>()
    val unmatchedIds = ArrayList<String>()
    for (id in ids) {
        if (existingIds.contains(id)) {
            matchedIds.add(id)
        } else {
            unmatchedIds.add(id)
        }
    }

    val lastUpdated = collection.lastUpdated
    val body = ProfilesRequestBody(
        uids = unmatchedIds,
        names = existingIds,
        lastUpdated = lastUpdated,
    )

    // Any failure in the request or the save is dropped, so the collection keeps its previous
    // contents and the caller gets no error.
    try {
        // A null response skips saving.
        repository.profilesApi.fetchProfiles(body)?.let { response ->
            repository.saveProfiles(response = response, collection = collection, matchedIds = matchedIds)
        }
    } catch (t: Throwable) {
        // ignore
    }
}
