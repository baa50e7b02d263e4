/*
 * Refreshes one profile collection from the server and saves the result through the repository. A
 * channel-based collection whose channel has a people finder config gets a request built from that
 * config; every other collection gets an incremental fetch keyed on its lastUpdated. When the
 * server's profiles hash differs from the stored one, the delta is dropped and the full set is
 * fetched again from time zero and saved instead.
 */
package app.profiles2

import app.converter.ProfileCollectionType
import app.shared.util.MapConverter
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody

class ProfilesRefresher(
  private val repository: ProfileRepository,
  private val collectionId: Long,
  private val channel: Channel?
) {
  suspend fun refresh() {
    // A collection id with no stored row makes the refresh do nothing.
    val collection = repository.database.profileCollectionDao().queryById(collectionId) ?: return
    val peopleFinderConfig = channel?.peopleFinderConfig
    val request =
      if (
        collection.type == ProfileCollectionType.CHANNEL_BASED &&
          peopleFinderConfig != null
      ) {
        // The "groups" entry of the config becomes a comma-joined channel id string, for example
        // ["a","b"] gives "a,b"; with no groups, channelIds stays null.
        val groups =
          MapConverter.valueAtPath("groups", peopleFinderConfig, true)
            .valueAs(List::class.java, false)
        ProfilesRequestBody(
          lastUpdated = collection.lastUpdated,
          channelIds =
            if (groups != null) groups.joinToString(",")
            else null,
          includeMeta = true
        )
      } else {
        null
      }

    try {
      val response =
        if (request == null) {
          repository.api().fetchUpdatedProfiles(collection.lastUpdated)
        } else {
          repository.api().fetchProfiles(request)
        }
      val responseBody = response ?: return
      // The hash comparison only runs for the request-based path and only when both hashes are
      // present; otherwise the delta response is saved as is.
      if (request != null && responseBody.profilesHash != null && collection.profilesHash != null) {
        if (!responseBody.profilesHash.equals(collection.profilesHash)) {
          // Copies every field of the original request except lastUpdated, which is set to 0 so
          // the server returns the whole set.
          val bypassedRequest =
            ProfilesRequestBody(
              request.uids,
              request.collectionIds,
              lastUpdated = 0L,
              request.channelIds,
              request.includeMeta,
              request.filters,
              request.fields,
            )
          val full = repository.api().fetchProfiles(bypassedRequest)
          if (full != null) {
            repository.saveProfiles(full, collection, emptyList(), true)
          }
          return
        }
      }
      repository.saveProfiles(responseBody, collection, emptyList())
    } catch (e: Throwable) {}
  }
}
