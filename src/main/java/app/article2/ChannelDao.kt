/*
 * Keeps the Channel table and its ChannelSource links in step with the app's channel lists. The
 * blocking writes (insert, insertAll, update) go through Room's adapters inside inTransaction,
 * while the suspend methods run in CoroutinesRoom.execute. Reads acquire a SqlQuery, bind their
 * ids by position and hand it to ChannelQueryTask. bindChannel fills the same twelve placeholders
 * for both the insert and the update statement. getOrCreate and saveChannel look up and insert
 * inside one transaction, so the check and the insert are not separated.
 */
package app.article2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.sqlite.db.SupportSQLiteStatement
import app.channel.model.ChannelSource
import app.transaction.SqlQuery
import app.transaction.SqliteDatabase
import com.renmetix.androidcore.engine.database.entity.Channel

/**
 * The Room DAO of the Channel table, written by hand as Room would generate it. Reads hand their
 * query to ChannelQueryTask (kind 0 a list, 3 one channel or null, 7 a count, 8 the list behind a
 * LiveData); a channel is keyed by id and category.
 */
open class ChannelDao(@JvmField val database: RoomDatabase) {
    /**
     * INSERT OR REPLACE means that inserting a channel whose id and category are already stored
     * rewrites that row, user_sort included.
     */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<Channel> = object : EntityInsertionAdapter<Channel>(database) {
        // The column order here must match the placeholder positions 1 to 12 that bindChannel
        // fills.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `Channel` (`id`,`category`,`type`,`info`,`title`,`root`,`sort`,`user_sort`,`checksum`,`eventStart`,`eventEnd`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Channel) = bindChannel(statement, entity)
    }

    @JvmField
    val updateAdapter: EntityDeletionOrUpdateAdapter<Channel> = object : EntityDeletionOrUpdateAdapter<Channel>(database) {
        // The SET list takes placeholders 1 to 12 and the WHERE key takes 13 and 14. Because id
        // and category are set from the same entity they are matched by, the row keeps its key. OR
        // ABORT stops the statement on a constraint conflict.
        override fun createQuery() =
            "UPDATE OR ABORT `Channel` SET `id` = ?,`category` = ?,`type` = ?,`info` = ?,`title` = ?,`root` = ?,`sort` = ?,`user_sort` = ?,`checksum` = ?,`eventStart` = ?,`eventEnd` = ?,`language` = ? WHERE `id` = ? AND `category` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Channel) {
            bindChannel(statement, entity)
            // The key is bound from the entity itself, so a channel with no stored row under its
            // id and category changes nothing.
            statement.bindLong(13, entity.id)
            statement.bindString(14, entity.category)
        }
    }

    @JvmField
    val deletionAdapter: EntityDeletionOrUpdateAdapter<Channel> = object : EntityDeletionOrUpdateAdapter<Channel>(database) {
        override fun createQuery() = "DELETE FROM `Channel` WHERE `id` = ? AND `category` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Channel) {
            // Same two-column key as the update: id alone can match channels of several
            // categories.
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.category)
        }
    }

    /** Clears the filtered channels (kind 0 of StatementUpdateTask). */
    @JvmField
    val firstWriteStatement = SqlStatementProvider(database as SqliteDatabase, 3)

    /** Clears the search engines' channels (every other kind). */
    @JvmField
    val secondWriteStatement = SqlStatementProvider(database as SqliteDatabase, 4)

    /**
     * inTransaction asserts that no suspending transaction is open, so these blocking writes must
     * not be called from inside one.
     */
    fun insert(channel: Channel) = inTransaction { insertAdapter.insert(channel) }

    fun insertAll(channels: List<Channel>) = inTransaction { insertAdapter.insert(channels) }

    /**
     * handle returns the number of rows changed, which is 0 when no row has the channel's key.
     */
    fun update(channel: Channel) = inTransaction { updateAdapter.handle(channel) }

    suspend fun delete(channel: Channel) = delete(listOf(channel))

    /** In a transaction, as Room's delete runs: its end has the invalidation tracker tell the pages that read the deleted rows. */
    suspend fun delete(channels: List<Channel>) {
        // handleMultiple runs the delete once per channel, and all of them fall inside the one
        // transaction.
        CoroutinesRoom.execute(database, true) { database.runInTransaction(Runnable { deletionAdapter.handleMultiple(channels) }) }
    }

    suspend fun deleteChannels(channels: List<Channel>) = delete(channels)

    /** Removes the bookmark channels with these ids; channels of other categories stay. */
    suspend fun deleteByIds(ids: List<Long>) {
        // With no ids there is nothing to delete, so no statement is compiled and no transaction
        // is opened.
        if (ids.isEmpty()) return
        // One placeholder per id: three ids give "IN (?,?,?)". Positions are 1-based, hence index
        // + 1 below.
        val sql = "DELETE FROM channel WHERE id IN (" + ids.joinToString(",") { "?" } + ") AND category=\"bookmarks_channel\""
        CoroutinesRoom.execute(database, true) {
            // use closes the compiled statement even when the delete throws.
            database.compileStatement(sql).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                statement.executeUpdateDelete()
            }
        }
    }

    /** Inserts the channels that old lacks and updates those whose configuration changed, keeping the user's own order (user_sort). */
    suspend fun upsertChannels(channels: List<Channel>, old: List<Channel>) {
        // All inserts and updates share one transaction. Each channel scans old linearly, so n
        // channels against m stored ones cost n × m comparisons.
        CoroutinesRoom.execute(database, true) {
            for (channel in channels) {
                // Both id and category are compared, because neither alone identifies a row.
                val stored = old.firstOrNull { it.id == channel.id && it.category == channel.category }
                when {
                    // Channels present in old but missing from channels are left in place; only
                    // additions and changes are written.
                    stored == null -> insertAdapter.insert(channel)
                    // An equal checksum writes nothing. On a change, the new values are written
                    // with the stored user_sort: stored user_sort 5 and incoming 0 gives 5.
                    stored.checksum != channel.checksum -> updateAdapter.handle(channel.run {
                        Channel(id, category, type, info, title, root, sort, stored.user_sort, checksum, eventStart, eventEnd, language)
                    })
                }
            }
        }
    }

    /** The channel's source links become exactly these, in this order. */
    suspend fun replaceSources(channel: Channel, sources: List<ChannelSource>) {
        CoroutinesRoom.execute(database, true) {
            // Every existing link of the channel is removed first. If an insert below throws, the
            // transaction ends without success and Room rolls back the delete too.
            database.compileStatement("DELETE FROM ChannelSource WHERE channelId = ? AND channelCategory = ?").use { delete ->
                delete.bindLong(1, channel.id)
                delete.bindString(2, channel.category)
                delete.executeUpdateDelete()
            }
            database.compileStatement(
                "INSERT OR REPLACE INTO `ChannelSource` (`channelId`,`channelCategory`,`sourceId`,`sort`) VALUES (?,?,?,?)"
            ).use { insert ->
                for (source in sources) {
                    // Each source's own channelId and channelCategory are bound, not those of the
                    // channel argument.
                    insert.bindLong(1, source.channelId)
                    insert.bindString(2, source.channelCategory)
                    insert.bindLong(3, source.sourceId)
                    insert.bindLong(4, source.sort.toLong())
                    // The one compiled statement is reused, and each pass rebinds all four
                    // placeholders before executing.
                    insert.executeInsert()
                }
            }
        }
    }

    /** The channel stored under id in the search category, stored first with title when absent. */
    suspend fun getOrCreate(id: Long, title: String?): Channel =
        CoroutinesRoom.execute(database, true) {
            // The lookup calls ChannelQueryTask directly on the transaction's thread instead of
            // through execute, so it sees the same transaction as the insert that may follow.
            val query = SqlQuery.acquire("SELECT * FROM channel WHERE id = ? AND category = ?", 2)
            query.bindLong(1, id)
            query.bindString(2, SEARCH_CATEGORY)
            (ChannelQueryTask(this, query, 3).call() as Channel?)
                ?: Channel(id, SEARCH_CATEGORY, null, null, title, false, 0, 0, null, null, null, null)
                    .also { insertAdapter.insert(it) }
        }

    /**
     * Channels with equal user_sort, such as several at 0, fall back to sort.
     */
    suspend fun getAll(): List<Channel> = list("SELECT * FROM channel ORDER BY user_sort, sort")

    suspend fun getAllChannels(): List<Channel> =
        list("SELECT * FROM channel WHERE category = \"platform_channel\" ORDER BY user_sort, sort")

    suspend fun getRootPlatformChannels(): List<Channel> =
        list("SELECT * FROM channel WHERE category = \"platform_channel\" AND root = 1 ORDER BY user_sort, sort")

    /** The platform channels stored under id. */
    suspend fun findById(id: Long): Channel? =
        one("SELECT * FROM channel WHERE id = ? AND category = \"platform_channel\"", id)

    suspend fun findChannel(id: Long): Channel? = findById(id)

    suspend fun getChannel(id: Long): Channel? = findById(id)

    /** Every channel stored under id, whatever its category. */
    suspend fun getChannels(id: Long): List<Channel> = list("SELECT * FROM channel WHERE id = ?", id)

    /**
     * The spread ids bind to placeholders 1 to n in the order of the list.
     */
    suspend fun getByIds(ids: List<Long>): List<Channel> =
        list("SELECT * FROM channel WHERE id IN (" + ids.joinToString(",") { "?" } + ") AND category = \"platform_channel\"", *ids.toLongArray())

    /** The channels that show the source. */
    suspend fun findChannels(sourceId: Long): List<Channel> =
        list("SELECT channel.* FROM channel INNER JOIN channelsource ON channel.id = channelsource.channelId AND channel.category = channelsource.channelCategory WHERE channelsource.sourceId = ? ORDER BY channel.user_sort, channel.sort", sourceId)

    /** How many child channels the channel has. */
    suspend fun countChildChannelsParents(id: Long, category: String): Int {
        // Unlike the other reads, this count runs with the transaction flag set. Kind 7 makes
        // ChannelQueryTask return an Int.
        val query = SqlQuery.acquire("SELECT COUNT(*) FROM channelchannel WHERE parentId = ? AND parentChannelCategory = ?", 2)
        query.bindLong(1, id)
        query.bindString(2, category)
        return CoroutinesRoom.execute(database, true, CancellationSignal(), ChannelQueryTask(this, query, 7)) as Int
    }

    /** The platform channels below the parent channel, in the user's order, then the parent's. */
    suspend fun findChildChannels(id: Long, category: String): List<Channel> {
        // CHILD_CHANNELS takes the parent id at position 1 and the parent category at position 2.
        val query = SqlQuery.acquire(CHILD_CHANNELS, 2)
        query.bindLong(1, id)
        query.bindString(2, category)
        return run(query)
    }

    suspend fun getChannelsByParent(id: Long, category: String): List<Channel> = findChildChannels(id, category)

    /**
     * The query is acquired with as many arguments as ids, so with no ids it has 0.
     */
    private suspend fun list(sql: String, vararg ids: Long): List<Channel> {
        val query = SqlQuery.acquire(sql, ids.size)
        ids.forEachIndexed { index, id -> query.bindLong(index + 1, id) }
        return run(query)
    }

    private suspend fun one(sql: String, id: Long): Channel? {
        val query = SqlQuery.acquire(sql, 1)
        query.bindLong(1, id)
        // Kind 3 yields the first row as a Channel, or null when there are no rows.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), ChannelQueryTask(this, query, 3)) as Channel?
    }

    /**
     * execute returns an untyped result, so the list cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(query: SqlQuery): List<Channel> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), ChannelQueryTask(this, query, 0)) as List<Channel>

    /**
     * setTransactionSuccessful runs only after block returns. If block throws, endTransaction in
     * finally closes the transaction without success and Room rolls it back.
     */
    private fun <T> inTransaction(block: () -> T): T {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            return block().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        /** The category of the channels that hold a search engine's results. */
        const val SEARCH_CATEGORY = "search_channel"

        /**
         * The join also brings in channelchannel's columns, so the outer select keeps only the
         * twelve Channel columns, in table order, for entityFromCursor.
         */
        const val CHILD_CHANNELS =
            "SELECT `id`, `category`, `type`, `info`, `title`, `root`, `sort`, `user_sort`, `checksum`, `eventStart`, `eventEnd`, `language` FROM (SELECT * FROM channel INNER JOIN channelchannel ON channel.id = channelchannel.childId WHERE channelchannel.parentId = ? AND channelchannel.parentChannelCategory = ? AND channelchannel.childChannelCategory =\"platform_channel\" ORDER BY channel.user_sort, channelchannel.child_sort, channel.sort)"

        /**
         * The copy of channel kept under category (the agenda loader's "agenda"), stored first from
         * channel's own values when absent.
         */
        @JvmStatic
        suspend fun saveChannel(dao: ChannelDao, channel: Channel, category: String): Channel =
            CoroutinesRoom.execute(dao.database, true) {
                // The copy keeps every value of channel except its category, and the lookup and
                // the insert share one transaction.
                val query = SqlQuery.acquire("SELECT * FROM channel WHERE id = ? AND category = ?", 2)
                query.bindLong(1, channel.id)
                query.bindString(2, category)
                (ChannelQueryTask(dao, query, 3).call() as Channel?)
                    ?: Channel(channel.id, category, channel.type, channel.info, channel.title, channel.root, channel.sort,
                        channel.user_sort, channel.checksum, channel.eventStart, channel.eventEnd, channel.language)
                        .also { dao.insertAdapter.insert(it) }
            }

        /** The channel on the cursor's row, read by column name; absent columns take defaults. */
        @JvmStatic
        fun entityFromCursor(dao: ChannelDao, cursor: Cursor): Channel {
            // Room's getColumnIndex gives -1 for a column the cursor lacks.
            fun index(name: String): Int = getColumnIndex(cursor, name)
            // A text column is null when it is absent or when its value is NULL.
            fun text(name: String): String? = index(name).let { if (it == -1 || cursor.isNull(it)) null else cursor.getString(it) }
            // An absent integer column reads as 0, so root becomes false and sort and user_sort
            // become 0.
            fun number(name: String): Int = index(name).let { if (it == -1) 0 else cursor.getInt(it) }
            // An absent id becomes 0 and an absent or NULL category becomes "platform_channel".
            return Channel(
                index("id").let { if (it == -1) 0L else cursor.getLong(it) },
                text("category") ?: "platform_channel",
                text("type"), text("info"), text("title"),
                number("root") != 0, number("sort"), number("user_sort"),
                text("checksum"), text("eventStart"), text("eventEnd"), text("language"),
            )
        }

        /**
         * Positions 1 to 12 follow the column list of the insert and the SET list of the update.
         */
        private fun bindChannel(statement: SupportSQLiteStatement, channel: Channel) {
            statement.bindLong(1, channel.id)
            statement.bindString(2, channel.category)
            bindText(statement, 3, channel.type)
            bindText(statement, 4, channel.info)
            bindText(statement, 5, channel.title)
            statement.bindLong(6, if (channel.root) 1 else 0)
            statement.bindLong(7, channel.sort.toLong())
            statement.bindLong(8, channel.user_sort.toLong())
            bindText(statement, 9, channel.checksum)
            bindText(statement, 10, channel.eventStart)
            bindText(statement, 11, channel.eventEnd)
            bindText(statement, 12, channel.language)
        }

        private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
            // A null value is bound as SQL NULL rather than as text.
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }
    }
}
