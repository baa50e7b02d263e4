/*
 * Fetches profiles from a remote service and stores them in the Room database. The sync entry
 * points wrap their work in runLocked, so only one of them holds the shared mutex at a time, and
 * they pass the repository itself to helpers such as SuspendTask, ProfilesRefresher,
 * ProfilesSearchSync, ProfilesResponseStore and syncProfileAction. Every use of profilesApi asks
 * apiClient for a service built from the base URL in the stored preferences. The single lookups by
 * ruid or name skip the lock and return null for any failure other than cancellation.
 */
package app.profiles2

import androidx.room.withTransaction
import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.converter.ProfileMapper
import app.database.ChannelChannelRepository
import app.timeline.SuspendTask
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProfileRepository(
    private val session: AppPreferencesRepository,
    serviceFactory: ServiceFactory,
    val database: CoreDatabase,
) {
    private val apiClient = ChannelChannelRepository(serviceFactory)
    /**
     * Mutex is not reentrant, so a block already running under runLocked that calls runLocked
     * again, directly or through syncChannel, syncProfiles or refreshProfiles, suspends forever.
     */
    private val mutex: Mutex = Mutex()

    val profilesApi: ProfilesApi
        get() {
            // A null base URL throws NullPointerException here, which reaches the caller of any
            // method that uses profilesApi, except the two lookups, which turn it into null.
            val baseUrl = session.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
            return apiClient.createService(ProfilesApi::class.java, baseUrl)
        }

    suspend fun syncProfiles(
        collection: ProfileCollection,
        eventNames: LinkedHashMap<String, Any?>?
    ) {
        // A null filter map reaches syncProfilesResponse and is replaced there by an empty map.
        runLocked { syncProfilesResponse(eventNames, collection) }
    }

    /**
     * Fetches the profiles with these uids and stores them, linked to [profileCollection]; uids
     * that the response lacks keep their stored profile with the new timestamp. Failures reach the
     * caller.
     */
    suspend fun syncProfiles(profileIds: Collection<String>, profileCollection: ProfileCollection) {
        runLocked {
            val uids = profileIds.toList()
            // A null response stores nothing, and every requested uid is passed on as matched,
            // with checkExisting false.
            profilesApi.fetchProfiles(ProfilesRequestBody(uids = uids))?.let { response ->
                storeProfiles(response, profileCollection, uids, false)
            }
        }
    }

    suspend fun fetchProfileByRuid(ruid: String): Profile? {
        return try {
            val response =
                profilesApi.fetchProfilesByRuid(ProfilesRequestBody(ruids = listOf(ruid)))
            val json = response?.profiles?.firstOrNull()
            if (json != null) {
                ProfileMapper.toProfile(json, null)
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun fetchProfileByName(name: String): Profile? {
        return try {
            val response =
                profilesApi.fetchProfiles(ProfilesRequestBody(names = listOf(name)))
            val json = response?.profiles?.firstOrNull()
            if (json != null) {
                ProfileMapper.toProfile(json, null)
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    /** The birthdays sync: fetches the profiles that the filter map selects into [collection]. */
    private suspend fun syncProfilesResponse(eventNames: LinkedHashMap<String, Any?>?, collection: ProfileCollection) {
        SuspendTask().fetchBirthdays(this, eventNames ?: LinkedHashMap(), collection)
    }

    /** Refreshes the profiles of collection [id], filtered by the people finder [channel] if given. */
    private suspend fun syncChannelRecord(id: Long, channel: Channel?) {
        ProfilesRefresher(this, id, channel).refresh()
    }

    /**
     * The people search behind syncProfileEntries: the profiles that [query] and [filters] find, at
     * most [limit], stored and linked to [collection] (ProfilesSearchSync).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun storeProfileEntries(query: String, filters: LinkedHashMap<String, Any?>, limit: Int?, collection: ProfileCollection) {
        // The unchecked cast does not inspect the values, so a null value in [filters] still
        // reaches ProfilesSearchSync, and the same collection fills both collection arguments.
        ProfilesSearchSync(this, query, filters as LinkedHashMap<String, Any>, limit, collection, collection).sync()
    }

    private suspend fun storeProfiles(response: ProfilesResponse, collection: ProfileCollection, matchedIds: List<String>, checkExisting: Boolean) {
        ProfilesResponseStore(response, this, collection, matchedIds, checkExisting).store()
    }

    /**
     * Returns the same service as the profilesApi getter.
     */
    fun api(): ProfilesApi = profilesApi

    suspend fun syncChannel(id: Long, channel: Channel?) {
        runLocked { syncChannelRecord(id, channel) }
    }

    /** [syncChannel] under the name that MainViewModel's people-finder refresh calls it by. */
    suspend fun loadCollection(id: Long, channel: Channel?) = syncChannel(id, channel)

    /** Runs [block] while holding the repository's mutex. */
    suspend fun runLocked(block: suspend () -> Unit) {
        mutex.withLock { block() }
    }

    suspend fun syncProfileEntries(
        eventName: String,
        eventNames: LinkedHashMap<String, Any?>,
        collection: ProfileCollection,
        count: Int?
    ) {
        runLocked { storeProfileEntries(eventName, eventNames, count, collection) }
    }

    suspend fun saveProfiles(response: ProfilesResponse, collection: ProfileCollection, matchedIds: List<String> = emptyList(), checkExisting: Boolean = false) {
        // Takes no lock of its own; when reached through refreshProfiles it runs inside the mutex
        // that runLocked already holds, and all stores made by ProfilesResponseStore commit or
        // roll back together.
        database.withTransaction { storeProfiles(response, collection, matchedIds, checkExisting) }
    }

    suspend fun refreshProfiles(ids: Set<String>, collection: ProfileCollection) {
        // Here this is the repository, since the block passed to runLocked is a plain suspend
        // lambda with no receiver.
        runLocked { syncProfileAction(this, collection, ids) }
    }
}
