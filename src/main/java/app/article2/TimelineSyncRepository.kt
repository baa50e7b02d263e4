/*
 * Keeps five untyped slots whose contents depend on the constructor. The four-argument constructor
 * stores a CoreDatabase, a StateManager, a TimelineRepository, an optional AppConfig and a Mutex;
 * the bookmark removal, channel sync and runSynchronized members cast the slots to those types.
 * The CoreDatabase_Impl constructor stores that database, three Room adapters for the Message
 * table and a SqlStatementProvider; the message members read and write through those adapters with
 * CoroutinesRoom.execute. Calling a member meant for the other constructor fails at its cast, so
 * each instance must only be used through the members matching how it was built.
 */
package app.article2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.converter.Message
import app.transaction.SqlQuery
import java.util.Date
import java.util.concurrent.Callable
import app.search2.ChannelContext
import com.renmetix.androidcore.engine.bookmarks.Bookmark
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.Source
import app.converter.SourceMapper
import com.renmetix.androidcore.engine.timeline.json.ArticlesByIdResponse
import app.channel.AppConfig
import app.database.EntityWriteCallable
import app.converter.Tag
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.channelfilter.AgendaItemArticle
import app.channelfilter.ArticleAuthors
import app.actions.UserProfile
import app.channel.model.ChannelSource
import app.sorting.SortComparator
import app.timeline.TimelineRepository

/**
 * Holds up to five values whose meaning depends on the constructor used and the member called.
 */
class TimelineSyncRepository {

    /**
     * A CoreDatabase in the four-argument constructor and a CoreDatabase_Impl in the message
     * constructor; the database getter, loadLatestUserMessages and fetchProfileRelation cast it to
     * CoreDatabase_Impl.
     */
    @JvmField
    var first: Any? = null

    /**
     * A StateManager, or the Message insertion adapter, depending on the constructor.
     */
    @JvmField
    var second: Any? = null

    /**
     * A TimelineRepository, or the Message delete adapter, depending on the constructor.
     */
    @JvmField
    var third: Any? = null

    /**
     * A nullable AppConfig, or the Message update adapter, depending on the constructor.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * A Mutex, or a SqlStatementProvider, depending on the constructor.
     */
    @JvmField
    var fifth: Any? = null

    constructor(
        database: CoreDatabase,
        userRepository: StateManager,
        timelineClient: TimelineRepository,
        appConfig: AppConfig?
    ) {
        first = database
        second = userRepository
        third = timelineClient
        fourth = appConfig
        // The mutex starts unlocked and is shared by every runSynchronized call on this instance,
        // so their actions run one at a time.
        fifth = Mutex(false)
    }

    constructor(database: CoreDatabase_Impl) {
        first = database
        // INSERT OR REPLACE overwrites a row whose id already exists instead of failing on the
        // key.
        second = object : EntityInsertionAdapter<Message>(database) {
            override fun createQuery() =
                "INSERT OR REPLACE INTO `Message` (`id`,`conversationId`,`fromId`,`type`,`cdate`,`message`,`meta`,`attachments`,`status`,`workUUID`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: Message) = bindMessage(statement, entity)
        }
        // Deletion matches only on id, so binding placeholder 1 is enough.
        third = object : EntityDeletionOrUpdateAdapter<Message>(database) {
            override fun createQuery() = "DELETE FROM `Message` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: Message) = statement.bindString(1, entity.id)
        }
        fourth = object : EntityDeletionOrUpdateAdapter<Message>(database) {
            // Placeholders 1 to 10 are the new column values and 11 is the WHERE id; OR ABORT
            // stops the statement on a constraint violation.
            override fun createQuery() =
                "UPDATE OR ABORT `Message` SET `id` = ?,`conversationId` = ?,`fromId` = ?,`type` = ?,`cdate` = ?,`message` = ?,`meta` = ?,`attachments` = ?,`status` = ?,`workUUID` = ? WHERE `id` = ?"

            // bindMessage fills 1 to 10 first, then the id goes into 11 to select the row to
            // change.
            override fun bind(statement: SupportSQLiteStatement, entity: Message) {
                bindMessage(statement, entity)
                statement.bindString(11, entity.id)
            }
        }
        SqlStatementProvider(database, 8)
        fifth = SqlStatementProvider(database, 9)
    }

    /** The message DAO's database (the constructor that CoreDatabase_Impl calls). */
    val database: CoreDatabase_Impl
        get() = first as CoreDatabase_Impl

    /**
     * These getters are only valid after the CoreDatabase_Impl constructor; with another
     * constructor the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    private val insertAdapter: EntityInsertionAdapter<Message>
        get() = second as EntityInsertionAdapter<Message>

    @Suppress("UNCHECKED_CAST")
    private val deletionAdapter: EntityDeletionOrUpdateAdapter<Message>
        get() = third as EntityDeletionOrUpdateAdapter<Message>

    @Suppress("UNCHECKED_CAST")
    private val updateAdapter: EntityDeletionOrUpdateAdapter<Message>
        get() = fourth as EntityDeletionOrUpdateAdapter<Message>

    suspend fun insert(messages: List<Message>) {
        // Passing true runs the whole batch in one transaction, so a failure on any message rolls
        // back the others.
        CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(messages) })
    }

    suspend fun update(messages: List<Message>) {
        // handleMultiple runs the update once per message, matched by id; a message with no stored
        // row changes nothing.
        CoroutinesRoom.execute(database, true, Callable { updateAdapter.handleMultiple(messages) })
    }

    suspend fun delete(messages: List<Message>) {
        CoroutinesRoom.execute(database, true, Callable { deletionAdapter.handleMultiple(messages) })
    }

    suspend fun deleteById(id: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // use closes the compiled statement even on failure; the affected-row count is
            // discarded, so an unknown id is silently a no-op.
            database.compileStatement("DELETE FROM message WHERE id = ?").use { statement ->
                statement.bindString(1, id)
                statement.executeUpdateDelete()
            }
        })
    }

    /** The messages of the conversation, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getByConversation(conversationId: String): List<Message> {
        // The result type comes from MessageQuery built with 0; loadLatestUserMessages builds the
        // same class with 1.
        val query = SqlQuery.acquire("SELECT * FROM message WHERE conversationId=? ORDER BY cdate ASC", 1)
        query.bindString(1, conversationId)
        return CoroutinesRoom.execute(database, true, CancellationSignal(), MessageQuery(this, query, 0)) as List<Message>
    }

    /** The conversation's newest message, or null when it has none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getLatest(conversationId: String): Message? {
        val query = SqlQuery.acquire("SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC LIMIT 1", 1)
        query.bindString(1, conversationId)
        // LIMIT 1 yields at most one row, and firstOrNull turns an empty list into null.
        return (CoroutinesRoom.execute(database, true, CancellationSignal(), MessageQuery(this, query, 0)) as List<Message>).firstOrNull()
    }

    /** The date of the conversation's oldest message, or null when it has none. */
    suspend fun findMinConversationMessageDateRaw(conversationId: String): Date? {
        val query = SqlQuery.acquire("SELECT MIN(cdate) FROM message WHERE conversationId=?", 1)
        query.bindString(1, conversationId)
        // The false flag runs this single aggregate read outside a transaction.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor: Cursor = database.query(query, null)
            try {
                // MIN over no matching rows still returns one row holding NULL, so the isNull
                // check, not moveToFirst, is what produces null for an empty conversation.
                if (cursor.moveToFirst() && !cursor.isNull(0)) app.work.DbUtil.toDate(cursor.getString(0)) else null
            } finally {
                // Closing the cursor and releasing the query happen even when toDate throws.
                cursor.close()
                query.release()
            }
        })
    }

    /** The conversation's latest user messages with their senders (see loadLatestUserMessages). */
    @Suppress("UNCHECKED_CAST")
    suspend fun observeUserMessages(conversationId: String): List<app.channelfilter.ConversationMessage> =
        loadLatestUserMessages(this, conversationId) as List<app.channelfilter.ConversationMessage>

    /**
     * Fills placeholders 1 to 10 in the column order shared by the insert and update statements;
     * each nullable field binds SQL NULL when absent.
     */
    private fun bindMessage(statement: SupportSQLiteStatement, entity: Message) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.conversationId)
        entity.fromId?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        // The message type is stored as its value string.
        statement.bindString(4, entity.type.value)
        // Dates are stored as epoch milliseconds, as DbUtil.toDate reads them.
        entity.cdate?.let { statement.bindLong(5, it.time) } ?: statement.bindNull(5)
        entity.message?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
        entity.meta?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        entity.attachments?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
        // status is widened to a long for binding.
        statement.bindLong(9, entity.status.toLong())
        // workUUID is stored in its string form.
        entity.workUUID?.let { statement.bindString(10, it.toString()) } ?: statement.bindNull(10)
    }

    /**
     * The no-argument constructor leaves all five slots null, so any member that casts a slot to a
     * non-null type throws on such an instance.
     */
    constructor()

    companion object {
        @JvmStatic
        suspend fun loadLatestUserMessages(repository: TimelineSyncRepository, conversationId: String): Any? {
            val query = SqlQuery.acquire(
                "SELECT * FROM message WHERE conversationId=? AND type='user' ORDER BY cdate DESC LIMIT ?",
                2
            )
            query.bindString(1, conversationId)
            // The bound limit of 5 returns at most the five newest messages of type 'user', newest
            // first.
            query.bindLong(2, 5)
            val signal = CancellationSignal()
            val callable = MessageQuery(repository, query, 1)
            // The companion has no receiver, so the database is taken straight from the
            // repository's first slot.
            return CoroutinesRoom.execute(repository.first as CoreDatabase_Impl, true, signal, callable)
        }
    }

    /**
     * Loads the profiles whose uid is a key of the map into that map.
     */
    fun fetchProfileRelation(map: ArrayMap<String, Profile?>) {
        // Keys are profile uids; values are replaced in place, so the caller passes the map it
        // wants filled.
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch them in chunks
        if (map.size > 999) {
            androidx.room.util.recursiveFetchArrayMap(map, false) { chunk -> fetchProfileRelation(chunk) }
            return
        }
        val builder = StringBuilder("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (")
        val count = keySet.size
        // appendPlaceholders writes one '?' per key, e.g. three keys give IN (?,?,?).
        androidx.room.util.appendPlaceholders(builder, count)
        val sql = builder.append(")").toString()
        val query = SqlQuery.acquire(sql, count)
        var index = 1
        for (key in keySet) {
            // Bind indices start at 1 and follow the key set's iteration order.
            query.bindString(index, key as String)
            index++
        }
        val cursor = app.work.DbUtil.query(first as CoreDatabase_Impl, query, false)
        try {
            val uidIndex = androidx.room.util.getColumnIndex(cursor, "uid")
            // Without a uid column the map is left unchanged; the finally block still closes the
            // cursor.
            if (uidIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val uid = cursor.getString(uidIndex)
                // A key with no matching row keeps its existing value, so a freshly added key
                // stays null.
                if (map.containsKey(uid)) {
                    // Column indices 0 to 16 follow the SELECT list order above; changing that
                    // list requires changing every index here.
                    val profileUid = cursor.getString(0)
                    val ruid = cursor.getString(1)
                    val fullName = if (cursor.isNull(2)) null else cursor.getString(2)
                    val firstName = if (cursor.isNull(3)) null else cursor.getString(3)
                    val middleName = if (cursor.isNull(4)) null else cursor.getString(4)
                    val lastName = if (cursor.isNull(5)) null else cursor.getString(5)
                    val prefix = if (cursor.isNull(6)) null else cursor.getString(6)
                    val jobTitle = if (cursor.isNull(7)) null else cursor.getString(7)
                    val company = if (cursor.isNull(8)) null else cursor.getString(8)
                    val department = if (cursor.isNull(9)) null else cursor.getString(9)
                    val picture = if (cursor.isNull(10)) null else cursor.getString(10)
                    val phone = if (cursor.isNull(11)) null else cursor.getString(11)
                    val email = if (cursor.isNull(12)) null else cursor.getString(12)
                    // sort and sortInitial are read as nullable ints and lastUpdated as a nullable
                    // long.
                    val sort = if (cursor.isNull(13)) null else cursor.getInt(13)
                    val sortInitial = if (cursor.isNull(14)) null else cursor.getInt(14)
                    val content = if (cursor.isNull(15)) null else cursor.getString(15)
                    val lastUpdated = if (cursor.isNull(16)) null else cursor.getLong(16)
                    map.put(
                        uid,
                        Profile(
                            profileUid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle,
                            company, department, picture, phone, email, sort, sortInitial, content, lastUpdated
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Removes all articles of the channel from the current user's bookmarks and deletes them.
     */
    suspend fun removeBookmarks(channel: ChannelContext) {
        // Without a loaded user profile the method returns and nothing is removed or deleted.
        val userProfile = (second as StateManager).getLazyInstance().value as UserProfile?
            ?: return

        val articles = (first as CoreDatabase).articleDao()
            .getChannelArticles(channel.channel.id, channel.channel.category)

        for (article in articles) {
            // Each article is removed from the profile one by one, and the profile is refreshed
            // only once afterwards.
            userProfile.removeBookmark(channel.analytics, article)
        }
        (second as StateManager).refreshUserProfile()

        (first as CoreDatabase).articleDao().deleteArticles(articles)
    }

    /**
     * Removes the channel's articles that are in progress from the current user's bookmarks
     * and deletes them.
     */
    suspend fun removeBookmarksFromList(channel: ChannelContext) {
        val userProfile = (second as StateManager).getLazyInstance().value as UserProfile?
            ?: return

        val bookmarks = (first as CoreDatabase).articleDao()
            .getChannelArticles(channel.channel.id, channel.channel.category)

        // Only items that AgendaItemArticle reports as in progress are affected; other channel
        // articles stay stored and bookmarked.
        val inProgress = bookmarks.map { AgendaItemArticle(it) }.filter { it.isInProgress }
        for (item in inProgress) {
            userProfile.removeBookmark(channel.analytics, item.article)
        }
        (second as StateManager).refreshUserProfile()

        val articles = inProgress.map { it.article }
        (first as CoreDatabase).articleDao().deleteArticles(articles)
    }

    /** One run of a line's Bidi, with text offsets: start inclusive, end exclusive. */
    private class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Stores the articles of the given bookmarks in the channel, fetching from the server those
     * that are not cached locally, and deletes cached channel articles that are no longer bookmarked.
     */
    suspend fun syncChannelArticles(
        syncedArticles: List<Bookmark>, channel: Channel, markAsRead: Boolean
    ) {
        /**
         * These lists collect the sources, articles and tags to save, from both the local query
         * and the server fetch.
         */
        val sources = ArrayList<Source>()
        val articles = ArrayList<Article>()
        val tags = ArrayList<Tag>()
        val database = first as CoreDatabase

        val channelSources = database.channelSourceDao().getChannelSourceSummaries(channel.id, channel.category)
        val localArticles = database.articleDao().getChannelArticles(channel.id, channel.category)

        // Cached channel articles without a matching bookmark
        val staleArticles = ArrayList<Article>()
        /**
         * A cached article is stale when no bookmark carries its id as a string, e.g. cached ids
         * 1, 2, 3 and bookmarks "2", "3", "4" give stale [1] and kept [2, 3].
         */
        for (article in localArticles) {
            val id = article.id.toString()
            if (syncedArticles.none { it.articleId == id }) {
                staleArticles.add(article)
            }
        }
        val keptArticles = localArticles.minus(staleArticles.toSet())

        val knownBookmarks = ArrayList<Bookmark>()
        val missingBookmarks = ArrayList<Bookmark>()
        /**
         * Continuing the example, bookmarks "2" and "3" match kept articles, and "4" goes to
         * missingBookmarks.
         */
        for (bookmark in syncedArticles) {
            val match = keptArticles.firstOrNull { it.id.toString() == bookmark.articleId }
            if (match != null) {
                knownBookmarks.add(bookmark)
            } else {
                missingBookmarks.add(bookmark)
            }
        }

        val articleDao = database.articleDao()
        val ids = ArrayList<Long>()
        for (bookmark in syncedArticles) {
            // Bookmarks with a null articleId are skipped; a non-numeric id makes toLong throw and
            // ends the sync.
            val id = bookmark.articleId?.toLong()
            if (id != null) {
                ids.add(id)
            }
        }
        val builder = StringBuilder()
        builder.append("SELECT * FROM article WHERE id IN (")
        val count = ids.size
        androidx.room.util.appendPlaceholders(builder, count)
        /**
         * The lookup covers every synced id but only rows whose channelCategory is
         * "platform_channel".
         */
        val sql = builder.append(") AND channelCategory=\"platform_channel\"").toString()
        val query = SqlQuery.acquire(sql, count)
        var argIndex = 1
        for (id in ids) {
            query.bindLong(argIndex, id)
            argIndex++
        }
        val platformArticles = CoroutinesRoom.execute(
            articleDao.database as CoreDatabase_Impl,
            false,
            CancellationSignal(),
            ArticleQueryCallable(articleDao, query, 6)
        ) as List<ArticleAuthors>

        /**
         * Only the first result row per article id is kept, so each article is copied into the
         * channel once.
         */
        val distinctArticles = platformArticles.distinctBy { it.getArticle().id }
        for (item in distinctArticles) {
            val article = item.getArticle()
            // Without markAsRead, sort is the bookmark's position in syncedArticles, e.g.
            // bookmarks "4", "2", "3" give article 2 a sort of 1.
            val position: Int? = if (!markAsRead) {
                syncedArticles.indexOfFirst { it.articleId == item.getArticle().id.toString() }
            } else {
                null
            }
            articles.add(
                article.copy(
                    channelId = channel.id,
                    channelCategory = channel.category,
                    sort = position
                )
            )
            // A source already linked to the channel is not queued again; duplicates among queued
            // sources are dropped later by id.
            if (!channelSources.contains(item.getSource())) {
                sources.add(item.getSource())
            }
            // Tag.copy moves each tag onto this channel's id and category.
            tags.addAll(item.getTagEntities().map {
                Tag.copy(it, channel.id, channel.category)
            })
        }

        // Bookmarks whose articles are neither cached nor found locally are fetched from the server
        val unresolvedBookmarks = missingBookmarks.filter { bookmark ->
            distinctArticles.none { it.getArticle().id.toString() == bookmark.articleId }
        }
        if (unresolvedBookmarks.isNotEmpty()) {
            val timelineClient = third as TimelineRepository
            val unresolvedIds = ArrayList<Long>()
            for (bookmark in unresolvedBookmarks) {
                val id = bookmark.articleId?.toLong()
                if (id != null) {
                    unresolvedIds.add(id)
                }
            }
            // A null response skips the server articles; articles found locally are still saved
            // and stale ones still deleted.
            val response = timelineClient.getArticlesById(unresolvedIds) as ArticlesByIdResponse?
            if (response != null) {
                for (detail in response.articles) {
                    // The first channel source matching any of the article's sources is reused;
                    // otherwise the article's first source is mapped and queued, and first()
                    // throws when it has no sources.
                    var source = channelSources.firstOrNull { channelSource ->
                        detail.sources.any { it.id == channelSource.id }
                    }
                    if (source == null) {
                        val appConfig = fourth as AppConfig?
                        source = SourceMapper.toSource(detail.sources.first(), appConfig?.sourceTypes)
                        sources.add(source)
                    }
                    val json = detail.article
                    // The flag passed to fromJson as bookmarked is whether the JSON article has
                    // video media.
                    val bookmarked = json.hasVideoMedia()
                    val position: Int? = if (!markAsRead) {
                        syncedArticles.indexOfFirst { it.articleId == json.id }
                    } else {
                        null
                    }
                    val article = Article.fromJson(
                        detail.article, source.id, channel.id, channel.category, position, bookmarked
                    )
                    articles.add(article)
                    // Null tag names are treated as no tags.
                    val tagNames = json.tags ?: emptyList()
                    val newTags = tagNames.map {
                        Tag(article.id, article.channelId, it, article.channelCategory)
                    }
                    if (newTags.isNotEmpty()) {
                        tags.addAll(newTags)
                    }
                }
            }
        }

        /**
         * Sources are deduplicated by id before storing and linking.
         */
        val uniqueSources = sources.distinctBy { it.id }
        if (uniqueSources.isNotEmpty()) {
            val storedSources = database.channelSourceDao().getAllSources()
            // Only sources not already in the stored list are upserted, with the stored list
            // passed to the DAO.
            val newSources = uniqueSources.filter { !storedSources.contains(it) }
            if (newSources.isNotEmpty()) {
                val sourceDao = database.channelSourceDao()
                sourceDao.upsertSources(newSources, storedSources)
            }
            val channelSourceDao = database.packageVerifier()
            // Every unique source, whether new or already stored, is linked to the channel.
            val links = uniqueSources.map { source ->
                ChannelSource(channel.id, source.id, channel.category, 4)
            }
            // The links are written in a transaction through EntityWriteCallable.
            CoroutinesRoom.execute(channelSourceDao.store as CoreDatabase_Impl, true, EntityWriteCallable(channelSourceDao, links, 0))
        }

        if (articles.isNotEmpty()) {
            var toSave: List<Article> = articles
            // With markAsRead, the positional sort is replaced by the order of SortComparator(1),
            // numbered from 0, e.g. three articles get sorts 0, 1 and 2.
            if (markAsRead) {
                toSave = articles.map { AgendaItemArticle(it) }
                    .sortedWith(SortComparator(1))
                    .mapIndexed { index, item -> item.article.copy(sort = index) }
            }
            database.articleDao().upsertArticles(toSave)

            // Only tags whose articleId belongs to a saved article are written.
            val savedTags = tags.filter { tag -> toSave.any { it.id == tag.articleId } }
            if (savedTags.isNotEmpty()) {
                database.tagDao().runInTransaction(savedTags)
            }
        }

        /**
         * Stale articles are deleted only after the new and updated ones are saved.
         */
        if (staleArticles.isNotEmpty()) {
            database.articleDao().deleteArticles(staleArticles)
        }
    }

    /**
     * Holds the mutex for the whole suspending action; it needs the four-argument constructor, and
     * since the lock is not reentrant, a nested runSynchronized call on the same instance inside
     * the action suspends forever.
     */
    suspend fun runSynchronized(action: suspend () -> Any?) {
        (fifth as Mutex).withLock {
            action()
        }
    }

}
