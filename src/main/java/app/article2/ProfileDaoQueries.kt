package app.article2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.transaction.SqlQuery
import com.renmetix.androidcore.engine.database.entity.Profile

/*
 * The profile DAO's reads as the Kotlin screens call them: suspending calls over ProfileDaoHolder's
 * continuation-taking Java queries, and the profile with a ruid.
 */

/** The profiles of a collection, in getCollectionProfiles' order (the conversation's members). */
suspend fun ProfileDaoHolder.getProfilesInCollection(collectionId: Long): List<Profile> =
    getCollectionProfiles(collectionId)

/** The profile with this uid, or null (findProfileById). */
suspend fun ProfileDaoHolder.findByUserId(uid: String): Profile? =
    findProfileById(uid)

/** The profile with this ruid, or null. */
suspend fun ProfileDaoHolder.findProfileByRuid(ruid: String): Profile? {
    val statement = SqlQuery.acquire("SELECT * FROM profile WHERE ruid=?", 1)
    statement.bindString(1, ruid)
    return CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(), ProfileQueryCallable(this, statement, 0)) as Profile?
}
