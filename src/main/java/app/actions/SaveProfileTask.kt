/*
 * Writes the user's profile into the local Room database and links it to the profile collection,
 * as a suspend block that StateManager can launch. The profile is built from uid, ruid and raw
 * data, then stored through a Room transaction. It is then paired with the collection's id in the
 * collection-profiles table.
 */
package app.actions

import app.article2.DatabaseCallTask
import app.article2.StateManager
import app.channel.model.CollectionProfiles
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import androidx.room.CoroutinesRoom
import app.converter.ProfileMapper

internal class SaveProfileTask(
    private val userData: UserProfile?,
    private val databaseHolder: StateManager,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block StateManager launches when it saves the user's profile. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = save()

    suspend fun save() {
        // With no user or no uid the save stops here; a missing ruid falls back to the uid.
        val uid = userData?.uid ?: return
        val ruid = userData.ruid ?: uid
        val data = userData.rawData

        val profile = ProfileMapper.buildProfile(uid, ruid, data, null, null)
        val fullName = profile.fullName ?: return

        // Profiles whose full name is missing or blank are never stored or linked to the
        // collection.
        if (!fullName.isBlank()) {
            val profileDao = (databaseHolder.database as CoreDatabase).profileDao()
            CoroutinesRoom.execute(profileDao.database as CoreDatabase_Impl, true, DatabaseCallTask(profileDao, 12, profile))

            val collection: ProfileCollection =
                (databaseHolder.database as CoreDatabase).profileCollectionDao().getProfileCollection()

            (databaseHolder.database as CoreDatabase).collectionProfileDao()
                .insert(listOf(CollectionProfiles(uid, collection.id)))
        }
    }
}
