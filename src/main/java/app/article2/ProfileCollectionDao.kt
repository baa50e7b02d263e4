package app.article2

import androidx.room.CoroutinesRoom
import app.converter.ProfileCollectionType
import app.shared.util.AppUtils
import statements.RoomStatementFactory
import android.os.CancellationSignal
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

class ProfileCollectionDao(
    internal val database: CoreDatabase_Impl,
) {
    internal val lock = ChannelDeleter(database, 10)
    internal val executor = SqlStatementProvider(database, 10)
    internal val cache = ChannelClearer(database, 14)
    internal val helper = ChannelClearer(database, 15)

    suspend fun queryById(articleId: Long): ProfileCollection? {
        // The count 1 matches the single ? in SQL_BY_ID; bind indexes start at 1.
        val query = RoomStatementFactory.acquire(1, SQL_BY_ID)
        query.bindLong(1, articleId)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, ProfileCollectionQuery(this, query, 0)) as ProfileCollection?
    }

    suspend fun queryByType(type: ProfileCollectionType): ProfileCollection? {
        val query = RoomStatementFactory.acquire(1, SQL_BY_TYPE)
        val typeString = type.getStringValue()
        // The type is matched by its value string, as stored in the type column.
        query.bindString(1, typeString)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, true, signal, ProfileCollectionQuery(this, query, 1)) as ProfileCollection?
    }

    suspend fun queryByChannel(channelId: Long, category: String): ProfileCollection? {
        // Two placeholders: channelId binds to index 1 and category to index 2.
        val query = RoomStatementFactory.acquire(2, SQL_BY_QUERY)
        query.bindLong(1, channelId)
        query.bindString(2, category)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, ProfileCollectionQuery(this, query, 2)) as ProfileCollection?
    }

    suspend fun clearAll() {
        AppUtils.runInTransaction(database, ProfileClearTask(this, 1))
    }

    suspend fun replaceType(type: ProfileCollectionType) {
        AppUtils.runInTransaction(database, ChannelBackupManager(this, 1, type))
    }

    /** Stores the collection and gives its new row id (ProfileInsertTask kind 0). */
    suspend fun insert(collection: ProfileCollection): Long =
        CoroutinesRoom.execute(database, true, ProfileInsertTask(this, collection, 0)) as Long

    /** The birthdays collection, created empty on first use (as CollectionFetcher kind 0 reads it). */
    suspend fun getBirthdaysCollection(): ProfileCollection = getOrCreateCollection(this, ProfileCollectionType.BIRTHDAYS)

    /** The people finder's search results collection, created empty on first use. */
    suspend fun getSearchResultsCollection(): ProfileCollection = getOrCreateCollection(this, ProfileCollectionType.SEARCH_RESULTS)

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
