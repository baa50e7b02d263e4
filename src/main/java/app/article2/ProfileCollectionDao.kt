package app.article2

import app.channel.model.CollectionProfiles
import app.converter.ProfileCollectionType
import androidx.room.CoroutinesRoom
import app.shared.util.runInTransaction
import statements.RoomStatementFactory
import app.statement.QueryBinder
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

class ProfileCollectionDao(
    @JvmField internal val database: CoreDatabase_Impl,
) {
    @JvmField internal val lock = ChannelDeleter(database, 10)
    @JvmField internal val executor = SqlStatementProvider(database, 10)
    @JvmField internal val cache = ChannelClearer(database, 14)
    @JvmField internal val helper = ChannelClearer(database, 15)

    /** The database under the name the tab builder's collection refresh reads it by. */
    val db: CoreDatabase_Impl get() = database

    suspend fun queryById(articleId: Long): ProfileCollection? {
        // The count 1 matches the single ? in SQL_BY_ID; bind indexes start at 1.
        val query = RoomStatementFactory.acquire(1, SQL_BY_ID)
        val signal = QueryBinder.bindLong(query, 1, articleId)
        return CoroutinesRoom.execute(database, false, signal, ProfileCollectionQuery(this, query, 0)) as ProfileCollection?
    }

    suspend fun queryByType(type: ProfileCollectionType): ProfileCollection? {
        val query = RoomStatementFactory.acquire(1, SQL_BY_TYPE)
        val typeString = type.getStringValue()
        // The type is matched by its value string, as stored in the type column.
        val signal = QueryBinder.bindString(query, 1, typeString)
        return CoroutinesRoom.execute(database, true, signal, ProfileCollectionQuery(this, query, 1)) as ProfileCollection?
    }

    suspend fun queryByChannel(channelId: Long, category: String): ProfileCollection? {
        // Two placeholders: channelId binds to index 1 and category to index 2.
        val query = RoomStatementFactory.acquire(2, SQL_BY_QUERY)
        query.bindLong(1, channelId)
        val signal = QueryBinder.bindString(query, 2, category)
        return CoroutinesRoom.execute(database, false, signal, ProfileCollectionQuery(this, query, 2)) as ProfileCollection?
    }

    /** The main collection, which holds all contacts, created when missing (CollectionFetcher 1). */
    suspend fun clearAll(): ProfileCollection {
        return runInTransaction(database, CollectionFetcher(this, 1)) as ProfileCollection
    }

    suspend fun replaceType(type: ProfileCollectionType): ProfileCollection {
        return runInTransaction(database, ChannelBackupManager(this, 1, type)) as ProfileCollection
    }

    suspend fun insert(collection: ProfileCollection): Long {
        return CoroutinesRoom.execute(database, true, ProfileInsertTask(this, collection, 0)) as Long
    }

    /** Writes the collection over the stored row with its id (ProfileInsertTask's upsert kind). */
    suspend fun update(collection: ProfileCollection) {
        CoroutinesRoom.execute(database, true, ProfileInsertTask(this, collection, 1))
    }

    /** The collection of the channel, or null; callers of the channel sync name it get. */
    suspend fun get(channelId: Long, category: String): ProfileCollection? = queryByChannel(channelId, category)

    /** The main collection, which holds all contacts, created when missing. */
    suspend fun getMainCollection(): ProfileCollection = replaceType(ProfileCollectionType.MAIN)

    suspend fun getProfileCollection(): ProfileCollection = getMainCollection()

    suspend fun getOrCreateCollection(): ProfileCollection = getMainCollection()

    /** The collection that profile searches write their results into, created when missing. */
    suspend fun getSearchResultsCollection(): ProfileCollection = replaceType(ProfileCollectionType.SEARCH_RESULTS)

    suspend fun CREATE_SEARCH_RESULTS(): ProfileCollection = getSearchResultsCollection()

    /** The smallest lastUpdated among the collections of the type; null when none has one. */
    suspend fun getOldestLastUpdated(type: ProfileCollectionType): Long? {
        val query = RoomStatementFactory.acquire(1, SQL_OLDEST_LAST_UPDATED)
        val signal = QueryBinder.bindString(query, 1, type.getStringValue())
        return CoroutinesRoom.execute(database, true, signal, ProfileCollectionQuery(this, query, 3)) as Long?
    }

    /** Makes the profile a member of the collection (a message sender or an added group member). */
    suspend fun addProfileToCollection(uid: String, collectionId: Long) {
        CoroutinesRoom.execute(database, true) {
            database.collectionProfileDao().insert(listOf(CollectionProfiles(uid, collectionId)))
        }
    }

    /** Ends the profile's membership of the collection (a removed group member). */
    suspend fun removeProfileFromCollection(uid: String, collectionId: Long) {
        CoroutinesRoom.execute(database, true) {
            database.compileStatement("DELETE FROM collectionProfiles WHERE collectionId = ? AND profileId = ?").use { statement ->
                statement.bindLong(1, collectionId)
                statement.bindString(2, uid)
                statement.executeUpdateDelete()
            }
        }
    }

    /** The birthdays collection, created when missing (CollectionFetcher kind 0). */
    suspend fun getBirthdaysCollection(): ProfileCollection = replaceType(ProfileCollectionType.BIRTHDAYS)

    companion object {
        /**
         * The outer select keeps only profileCollection columns, dropping those from the join
         * table.
         */
        private const val SQL_BY_QUERY = "SELECT `id`, `type`, `lastUpdated`, `profilesHash` FROM (SELECT * FROM profileCollection INNER JOIN channelProfileCollection ON channelProfileCollection.profileCollectionId = profileCollection.id WHERE channelProfileCollection.channelId = ? AND channelProfileCollection.channelCategory = ?)"

        /**
         * LIMIT 1 returns one row even when several collections share a type.
         */
        private const val SQL_BY_TYPE = "SELECT * FROM profileCollection WHERE type=? LIMIT 1"

        private const val SQL_BY_ID = "SELECT * FROM profileCollection WHERE id=?"

        private const val SQL_OLDEST_LAST_UPDATED = "SELECT MIN(lastUpdated) FROM profileCollection WHERE type=?"

        // Returns the stored collection of the given type, inserting an empty one first if none exists.
        @JvmStatic
        suspend fun getOrCreateCollection(repository: ProfileCollectionDao, type: ProfileCollectionType): ProfileCollection {
            val existingCollection = repository.queryByType(type)
            return if (existingCollection != null) {
                existingCollection
            } else {
                val newCollection = ProfileCollection(
                    type = type,
                )
                repository.insert(newCollection)
                // Throws NullPointerException if the re-read after insert finds no row of this
                // type.
                repository.queryByType(type)!!
            }
        }
    }
}
