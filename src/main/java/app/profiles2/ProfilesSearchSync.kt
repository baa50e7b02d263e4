/*
 * Runs a profile search on the server and applies the result to an optional target collection and
 * to a source collection. With a target, a true resetCollection flag clears all of the target's
 * links. Otherwise any returned uids are linked to the target.
 */
package app.profiles2

import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.profiles.json.ProfilesSearchBody

class ProfilesSearchSync(
  private val repository: ProfileRepository,
  private val query: String,
  private val filters: LinkedHashMap<String, Any>,
  private val limit: Int?,
  private val targetCollection: ProfileCollection?,
  private val sourceCollection: ProfileCollection
) {
  suspend fun sync() {
    try {
      val response =
        repository
          .api()
          .searchProfiles(ProfilesSearchBody(query = query, filters = filters, limit = limit))
      val body = response ?: return
      val uids = body.uids
      val target = targetCollection
      if (target != null) {
        // A null resetCollection counts as false, so only an explicit true clears the target.
        if (body.resetCollection == true) {
          repository.database.collectionProfileDao().removeAllFromCollection(target.id)
        } else if (!uids.isNullOrEmpty()) {
          repository.database.collectionProfileDao().linkProfiles(uids, target.id)
        }
      }
      // The response is saved against the source collection whether or not a target was given or
      // reset.
      repository.saveProfiles(body, sourceCollection, emptyList(), checkExisting = true)
    } catch (e: Throwable) {}
  }
}
