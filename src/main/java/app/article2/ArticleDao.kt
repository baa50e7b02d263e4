/*
 * Maps Article rows to and from SQLite through Room: three adapters write whole entities, and
 * private helpers run raw SQL for everything else. Each read goes through rows(), which binds
 * arguments, walks the cursor and always closes it. Reads that return holders pass through
 * withRelations, and through withAuthors for author profiles, running one further query per
 * relation for each article. Suspending reads and writes go through CoroutinesRoom in read() and
 * write(), while the blocking insert overloads wrap their own transaction in inTransaction(). The
 * relation fetch methods fill caller-built maps in place and share the cursor mappers in the
 * companion.
 */
package app.article2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import app.magazine.articlesFactory
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.sqlite.db.SupportSQLiteStatement
import app.channelfilter.ArticleAuthors
import app.channelfilter.ArticleBase
import app.converter.Tag
import app.transaction.SqlQuery
import app.transaction.SqliteDatabase
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.Source
import java.util.Date
import java.util.concurrent.Callable

/**
 * The Room DAO of the Article table, written by hand as Room would generate it. An article is
 * keyed by id, channelId and channelCategory; the same id can stand in several channels. Reads
 * that give an ArticleBase add the article's source and tags, an ArticleAuthors also its author's
 * profile.
 */
open class ArticleDao(@JvmField val database: RoomDatabase) {
    /**
     * Binds all 22 columns through bindArticle, so the placeholder order in createQuery must stay
     * the same as bindArticle's index order.
     */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<Article> = object : EntityInsertionAdapter<Article>(database) {
        // OR REPLACE lets an existing row with the same key be replaced instead of failing, which
        // is what upsertArticles and saveArticles rely on.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `Article` (`id`,`channelId`,`channelCategory`,`cdate`,`mdate`,`link`,`title`,`intro`,`content`,`descr`,`authorId`,`authorName`,`media`,`meta`,`numberOfLikes`,`numberOfComments`,`liked`,`sort`,`coverMedia`,`sourceId`,`contentSpecTag`,`workUUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Article) = bindArticle(statement, entity)
    }

    /**
     * Sets every column from the entity, then locates the row by the entity's own key.
     */
    @JvmField
    val updateAdapter: EntityDeletionOrUpdateAdapter<Article> = object : EntityDeletionOrUpdateAdapter<Article>(database) {
        // OR ABORT makes a constraint conflict fail this statement rather than replace another
        // row.
        override fun createQuery() =
            "UPDATE OR ABORT `Article` SET `id` = ?,`channelId` = ?,`channelCategory` = ?,`cdate` = ?,`mdate` = ?,`link` = ?,`title` = ?,`intro` = ?,`content` = ?,`descr` = ?,`authorId` = ?,`authorName` = ?,`media` = ?,`meta` = ?,`numberOfLikes` = ?,`numberOfComments` = ?,`liked` = ?,`sort` = ?,`coverMedia` = ?,`sourceId` = ?,`contentSpecTag` = ?,`workUUID` = ? WHERE `id` = ? AND `channelId` = ? AND `channelCategory` = ?"

        // The 22 SET values take indexes 1 to 22, so the key for the WHERE clause starts at 23 (id
        // 23, channelId 24, channelCategory 25).
        override fun bind(statement: SupportSQLiteStatement, entity: Article) {
            bindArticle(statement, entity)
            bindKey(statement, 23, entity)
        }
    }

    /**
     * Deletes by key only, so only id, channelId and channelCategory of the passed entity matter.
     */
    @JvmField
    val deletionAdapter: EntityDeletionOrUpdateAdapter<Article> = object : EntityDeletionOrUpdateAdapter<Article>(database) {
        override fun createQuery() = "DELETE FROM `Article` WHERE `id` = ? AND `channelId` = ? AND `channelCategory` = ?"

        // The key fills the three WHERE placeholders, starting at index 1.
        override fun bind(statement: SupportSQLiteStatement, entity: Article) = bindKey(statement, 1, entity)
    }

    /** Removes an article from the bookmarks channel (DeleteTask kind 0). */
    @JvmField
    val statementProvider = SqlStatementProvider(database as SqliteDatabase, 1)

    /**
     * Each blocking overload runs in its own transaction, so a list that fails partway leaves none
     * of its rows written.
     */
    fun insert(article: Article) = inTransaction { insertAdapter.insert(article) }

    fun insert(articles: List<Article>) = inTransaction { insertAdapter.insert(articles) }

    fun insertAll(vararg articles: Article) = inTransaction { insertAdapter.insert(articles.asList()) }

    /**
     * write() runs the insert in a Room transaction off the caller's thread, so the batch is all
     * or nothing.
     */
    suspend fun insertArticles(articles: List<Article>) = write { insertAdapter.insert(articles) }

    suspend fun saveArticles(articles: List<Article>) = insertArticles(articles)

    /**
     * Rows are matched by key; an entity with no stored row is skipped without error.
     */
    suspend fun updateArticles(articles: List<Article>) = write { updateAdapter.handleMultiple(articles) }

    suspend fun deleteArticles(articles: List<Article>) = write { deletionAdapter.handleMultiple(articles) }

    /** Stores each article, replacing the row with its key. */
    suspend fun upsertArticles(articles: List<Article>) = insertArticles(articles)

    /** The channel's articles become exactly these, with these tags. */
    suspend fun replaceArticles(channel: Channel, articles: List<Article>, tags: List<Tag>) = write {
        // Tags are cleared before the articles and inserted after them, and all steps share the
        // one transaction from write(), so readers never see a half-replaced channel. An empty
        // articles list leaves the channel empty.
        update("DELETE FROM tag WHERE channelId = ? AND channelCategory = ?", channel.id, channel.category)
        update("DELETE FROM article WHERE channelId = ? AND channelCategory = ?", channel.id, channel.category)
        insertAdapter.insert(articles)
        // One compiled statement is reused for every tag and closed by use when the loop ends or
        // throws.
        database.compileStatement(
            "INSERT OR REPLACE INTO `Tag` (`articleId`,`channelId`,`channelCategory`,`tag`) VALUES (?,?,?,?)"
        ).use { insertTag ->
            for (tag in tags) {
                // The bind indexes follow the column list above: category at 3 and tag text at 4,
                // the reverse of the Tag constructor order used in withRelations.
                insertTag.bindLong(1, tag.articleId)
                insertTag.bindLong(2, tag.channelId)
                insertTag.bindString(3, tag.channelCategory)
                insertTag.bindString(4, tag.tag)
                insertTag.executeInsert()
            }
        }
    }

    /** Removes the post from the channel's articles. */
    suspend fun deleteSpecificPostInCell(channelId: Long, postId: Long) = write {
        // The category is not matched, so the post is removed from every category that uses this
        // channelId.
        update("DELETE FROM article WHERE id = ? AND channelId = ?", postId, channelId)
    }

    /**
     * Blocking; it matches the id in any channel, so a row in one channel is enough for true.
     */
    fun articleExistsSync(id: Long): Boolean = count("SELECT COUNT(*) FROM article WHERE id = ?", id) > 0

    suspend fun existsArticle(id: Long): Boolean = read { articleExistsSync(id) }

    /**
     * Counts every row of the channel, including those with a null sort.
     */
    suspend fun countArticles(channelId: Long, category: String): Int =
        read { count("SELECT COUNT(*) FROM article WHERE channelId = ? AND channelCategory = ?", channelId, category) }

    /** How many articles of the channel have a place in its order. */
    suspend fun countSortedInChannel(channelId: Long, category: String): Int =
        read { count("SELECT COUNT(*) FROM article WHERE channelId = ? AND channelCategory = ? AND sort IS NOT NULL", channelId, category) }

    /** The first of the channel's articles in its order, with its source and tags. */
    suspend fun findFirstSortedInChannel(channelId: Long, category: String): ArticleBase? = read {
        articles("SELECT * FROM article WHERE channelId = ? AND channelCategory = ? AND sort IS NOT NULL ORDER BY sort LIMIT 1", channelId, category)
            .firstOrNull()?.let { withRelations(ArticleBase(), it) }
    }

    /** [article] with its source and tags as stored. */
    suspend fun withRelations(article: Article): ArticleBase = read { withRelations(ArticleBase(), article) }

    suspend fun loadCategoryCount(channelId: Long, category: String): Int = countArticles(channelId, category)

    /** The channel's stored articles as a paged list, in its order (the agenda's list reads them so). */
    fun queryByChannel(category: String, id: Long): DataSource.Factory<Int, ArticleAuthors> = articlesFactory(category, id)

    /**
     * In SQLite's ascending order NULL sorts first, so articles without a sort value lead the
     * list; each id is returned as its decimal string.
     */
    suspend fun queryArticleIds(channelId: Long, category: String): MutableList<String> = read {
        rows("SELECT id FROM article WHERE channelId = ? AND channelCategory = ? ORDER BY sort", channelId, category) {
            it.getLong(0).toString()
        }.toMutableList()
    }

    /**
     * Ordered the same way as queryArticleIds, with null sorts first.
     */
    suspend fun getChannelArticles(channelId: Long, category: String): List<Article> =
        read { articles("SELECT * FROM article WHERE channelId = ? AND channelCategory = ? ORDER BY sort", channelId, category) }

    suspend fun getArticles(channelId: Long, category: String): List<Article> = getChannelArticles(channelId, category)

    /** The articles posted by the upload work with this id. */
    suspend fun getChannelArticlesForUploadWorkId(workId: String): List<Article> =
        read { articles("SELECT * FROM article WHERE workUUID = ?", workId) }

    /** The channel's articles from these sources. */
    suspend fun filterForSourceChannel(channelId: Long, category: String, sourceIds: List<Long>): List<Article> = read {
        // One placeholder is built per source id and the ids are bound after the channel
        // arguments. For sourceIds [4, 9] the clause is "IN (?,?)" with 4 at index 3 and 9 at
        // index 4.
        articles(
            "SELECT * FROM article WHERE channelId = ? AND channelCategory = ? AND sourceId IN (" +
                sourceIds.joinToString(",") { "?" } + ") ORDER BY sort",
            channelId, category, *sourceIds.toTypedArray()
        )
    }

    /** The article in the platform channel channelId. */
    suspend fun findInPlatformChannel(id: Long, channelId: Long): Article? = read {
        // Takes the first matching row and skips relation loading, unlike findArticle.
        articles("SELECT * FROM article WHERE id = ? AND channelId = ? AND channelCategory = \"platform_channel\"", id, channelId)
            .firstOrNull()
    }

    /** The article under id in each channel that holds it. */
    suspend fun findById(id: Long): List<ArticleBase> =
        read { articles("SELECT * FROM article WHERE id = ?", id).map { withRelations(ArticleBase(), it) } }

    /**
     * Gives one holder per stored row with this link, each with its own tags.
     */
    suspend fun findByLink(link: String): List<ArticleBase> =
        read { articles("SELECT * FROM article WHERE link = ?", link).map { withRelations(ArticleBase(), it) } }

    /**
     * Matches the full key and loads source and tags only for the row it returns.
     */
    suspend fun findArticle(id: Long, channelId: Long, category: String): ArticleBase? = read {
        articles("SELECT * FROM article WHERE id = ? AND channelId = ? AND channelCategory = ?", id, channelId, category)
            .firstOrNull()?.let { withRelations(ArticleBase(), it) }
    }

    /**
     * Same row lookup as findArticle, but the holder also carries the author's profiles.
     */
    suspend fun loadArticleAuthors(id: Long, channelId: Long, category: String): ArticleAuthors? = read {
        articles("SELECT * FROM article WHERE id = ? AND channelId = ? AND channelCategory = ?", id, channelId, category)
            .firstOrNull()?.let { withAuthors(it) }
    }

    /** The stored articles with these ids, in any channel. */
    suspend fun getArticlesByIds(ids: List<Long>): List<Article> = read {
        // The placeholder count follows ids.size; the result holds one entry per stored row, so an
        // id stored in two channels appears twice.
        articles("SELECT * FROM article WHERE id IN (${ids.joinToString(",") { "?" }})", *ids.toTypedArray())
    }

    /**
     * Matches the id in any channel; with no ORDER BY, which channel's row comes first is up to
     * SQLite.
     */
    suspend fun getArticleById(id: Long): ArticleAuthors? =
        read { articles("SELECT * FROM article WHERE id = ?", id).firstOrNull()?.let { withAuthors(it) } }

    /** The channel's first articles in its order, read again whenever an article or tag changes. */
    fun observeArticles(limit: Int, channelId: Long, category: String): LiveData<List<ArticleAuthors>> =
        database.invalidationTracker.createLiveData(arrayOf("Article", "Tag", "Source", "Profile"), true) {
            // The LiveData query runs in a transaction and runs again when any of Article, Tag,
            // Source or Profile changes. The limit is bound as a Long because rows() binds only
            // strings and numbers.
            articles("SELECT * FROM article WHERE channelId = ? AND channelCategory = ? ORDER BY sort LIMIT ?", channelId, category, limit.toLong())
                .map { withAuthors(it) }
        }

    /**
     * Source and tags come from withRelations; profiles are queried only when authorId is set and
     * stay an empty list otherwise.
     */
    internal fun withAuthors(article: Article): ArticleAuthors {
        val authors = ArticleAuthors()
        withRelations(authors, article)
        authors.profiles = article.authorId?.let { uid ->
            rows("SELECT * FROM profile WHERE uid = ?", uid) { profileFromCursor(it) }
        } ?: emptyList()
        return authors
    }

    /**
     * Generic in T so that withAuthors gets its ArticleAuthors back. Sources match
     * article.sourceId, and tags match the article's full key, so tags of the same id in other
     * channels are not included.
     */
    internal fun <T : ArticleBase> withRelations(holder: T, article: Article): T {
        holder.article = article
        holder.sources = rows("SELECT * FROM source WHERE id = ?", article.sourceId) {
            Source(it.getLong(column(it, "id")), text(it, "title"), text(it, "kind"), it.getString(column(it, "rawType")))
        }
        holder.tagEntities = rows(
            "SELECT * FROM tag WHERE articleId = ? AND channelId = ? AND channelCategory = ?",
            article.id, article.channelId, article.channelCategory
        ) {
            Tag(it.getLong(column(it, "articleId")), it.getLong(column(it, "channelId")), it.getString(column(it, "tag")), it.getString(column(it, "channelCategory")))
        }
        return holder
    }

    /**
     * Room's relation fetches for the raw article queries (DatabaseCallTask kinds 0 and 1): each
     * fills the lists that the caller keyed, tags by article id, sources by source id and author
     * profiles by uid; a key with no rows keeps its empty list.
     */
    fun __fetchRelationshiptagEntitiesAsappDatabaseModelTagTagEntity(map: LongSparseArray<ArrayList<Tag>>) {
        // Each key's list is taken from the map and appended to in place, so the map must already
        // hold a list for every key.
        for (i in 0 until map.size()) {
            map.valueAt(i).addAll(rows("SELECT * FROM tag WHERE articleId = ?", map.keyAt(i)) {
                Tag(it.getLong(column(it, "articleId")), it.getLong(column(it, "channelId")), it.getString(column(it, "tag")), it.getString(column(it, "channelCategory")))
            })
        }
    }

    /**
     * Keys are source ids, so each list gets the sources whose id equals its key.
     */
    fun __fetchRelationshipsourcesAsappChannelDatabaseSourceArticleSource(map: LongSparseArray<ArrayList<Source>>) {
        for (i in 0 until map.size()) {
            map.valueAt(i).addAll(rows("SELECT * FROM source WHERE id = ?", map.keyAt(i)) {
                Source(it.getLong(column(it, "id")), text(it, "title"), text(it, "kind"), it.getString(column(it, "rawType")))
            })
        }
    }

    /**
     * Iterating the ArrayMap gives each uid with its list, which receives the profile rows for
     * that uid.
     */
    fun __fetchRelationshipprofilesAsappCollectionDatabaseModelProfileProfile(map: ArrayMap<String, ArrayList<Profile>>) {
        for ((uid, profiles) in map) {
            profiles.addAll(rows("SELECT * FROM profile WHERE uid = ?", uid) { profileFromCursor(it) })
        }
    }

    /** The relation fetches under the names the paged article mapping calls (CursorListMapper). */
    fun fetchProfiles(map: ArrayMap<String, ArrayList<Profile>>) = __fetchRelationshipprofilesAsappCollectionDatabaseModelProfileProfile(map)

    fun fetchTags(map: LongSparseArray<ArrayList<Tag>>) = __fetchRelationshiptagEntitiesAsappDatabaseModelTagTagEntity(map)

    fun fetchSources(map: LongSparseArray<ArrayList<Source>>) = __fetchRelationshipsourcesAsappChannelDatabaseSourceArticleSource(map)

    /**
     * Every read of whole articles maps rows with entityFromCursor, so all of them need the same
     * required columns.
     */
    private fun articles(sql: String, vararg args: Any): List<Article> = rows(sql, *args) { entityFromCursor(it) }

    /**
     * Arguments bind in order from index 1; a String binds as text and anything else must be a
     * Number, or the cast throws. The cursor is closed and the query released in finally, even
     * when map throws.
     */
    private fun <T> rows(sql: String, vararg args: Any, map: (Cursor) -> T): List<T> {
        val query = SqlQuery.acquire(sql, args.size)
        args.forEachIndexed { index, value ->
            when (value) {
                is String -> query.bindString(index + 1, value)
                else -> query.bindLong(index + 1, (value as Number).toLong())
            }
        }
        val cursor = database.query(query, null)
        try {
            // Sized from cursor.count, so the list is filled without growing.
            val list = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) list.add(map(cursor))
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Reads the first column of the first row; when no row comes back the result is 0.
     */
    private fun count(sql: String, vararg args: Any): Int = rows(sql, *args) { it.getInt(0) }.firstOrNull() ?: 0

    /**
     * Used for DELETEs inside write(); binding follows the same String-or-Number rule as rows(),
     * and use closes the statement.
     */
    private fun update(sql: String, vararg args: Any) {
        database.compileStatement(sql).use { statement ->
            args.forEachIndexed { index, value ->
                if (value is String) statement.bindString(index + 1, value) else statement.bindLong(index + 1, (value as Number).toLong())
            }
            statement.executeUpdateDelete()
        }
    }

    /**
     * Runs without a transaction; the CancellationSignal lets the query be cancelled when the
     * calling coroutine is.
     */
    private suspend fun <T> read(block: () -> T): T =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable { block() })

    /**
     * Runs in a transaction on Room's executor, so a throw inside block rolls back every statement
     * it ran.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(database, true, Callable { block() })
    }

    /**
     * setTransactionSuccessful is called only when block returns normally; endTransaction then
     * commits, or rolls back after a throw.
     */
    private fun <T> inTransaction(block: () -> T): T {
        database.beginTransaction()
        try {
            return block().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Shared mappers and binders, used by the instance helpers and the adapters.
     */
    companion object {
        /** The article on the cursor's row, read by column name; dates are epoch milliseconds. */
        @JvmStatic
        fun entityFromCursor(cursor: Cursor): Article = Article(
            id = cursor.getLong(column(cursor, "id")),
            channelId = cursor.getLong(column(cursor, "channelId")),
            channelCategory = cursor.getString(column(cursor, "channelCategory")),
            cdate = Date(cursor.getLong(column(cursor, "cdate"))),
            mdate = Date(cursor.getLong(column(cursor, "mdate"))),
            link = text(cursor, "link"),
            title = text(cursor, "title"),
            intro = text(cursor, "intro"),
            content = text(cursor, "content"),
            descr = text(cursor, "descr"),
            authorId = text(cursor, "authorId"),
            authorName = text(cursor, "authorName"),
            media = text(cursor, "media"),
            meta = text(cursor, "meta"),
            numberOfLikes = number(cursor, "numberOfLikes"),
            numberOfComments = number(cursor, "numberOfComments"),
            liked = cursor.getInt(column(cursor, "liked")) != 0,
            sort = number(cursor, "sort"),
            coverMedia = cursor.getInt(column(cursor, "coverMedia")) != 0,
            sourceId = cursor.getLong(column(cursor, "sourceId")),
            contentSpecTag = text(cursor, "contentSpecTag"),
            workUUID = text(cursor, "workUUID"),
        )

        /**
         * uid and ruid are read through column(), so a missing column throws. lastUpdated is
         * checked for NULL first, giving null instead of a number.
         */
        private fun profileFromCursor(cursor: Cursor): Profile = Profile(
            cursor.getString(column(cursor, "uid")), cursor.getString(column(cursor, "ruid")),
            text(cursor, "fullName"), text(cursor, "firstName"), text(cursor, "middleName"), text(cursor, "lastName"),
            text(cursor, "prefix"), text(cursor, "jobTitle"), text(cursor, "company"), text(cursor, "department"),
            text(cursor, "picture"), text(cursor, "phone"), text(cursor, "email"),
            number(cursor, "sort"), number(cursor, "sortInitial"), text(cursor, "content"),
            column(cursor, "lastUpdated").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
        )

        /**
         * Used for required columns: a missing one throws IllegalArgumentException naming it,
         * instead of an index of -1 reaching the cursor.
         */
        private fun column(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name).also {
            require(it != -1) { "column '$name' does not exist" }
        }

        /**
         * Used for optional columns: a missing column and a NULL value both give null.
         */
        private fun text(cursor: Cursor, name: String): String? =
            getColumnIndex(cursor, name).let { if (it == -1 || cursor.isNull(it)) null else cursor.getString(it) }

        /**
         * Same as text() but for integers, giving null for a missing column or a NULL value.
         */
        private fun number(cursor: Cursor, name: String): Int? =
            getColumnIndex(cursor, name).let { if (it == -1 || cursor.isNull(it)) null else cursor.getInt(it) }

        /**
         * Dates are stored as epoch milliseconds, matching what entityFromCursor reads back.
         */
        private fun bindArticle(statement: SupportSQLiteStatement, article: Article) {
            statement.bindLong(1, article.id)
            statement.bindLong(2, article.channelId)
            statement.bindString(3, article.channelCategory)
            statement.bindLong(4, article.cdate.time)
            statement.bindLong(5, article.mdate.time)
            // The nine nullable texts bind to indexes 6 to 14 in list order: link at 6 and meta at
            // 14. A null binds as SQL NULL.
            val texts = listOf(article.link, article.title, article.intro, article.content, article.descr, article.authorId, article.authorName, article.media, article.meta)
            texts.forEachIndexed { index, value -> if (value == null) statement.bindNull(6 + index) else statement.bindString(6 + index, value) }
            bindNumber(statement, 15, article.numberOfLikes)
            bindNumber(statement, 16, article.numberOfComments)
            // Booleans are stored as 1 or 0; entityFromCursor reads any nonzero value as true.
            statement.bindLong(17, if (article.liked) 1 else 0)
            bindNumber(statement, 18, article.sort)
            statement.bindLong(19, if (article.coverMedia) 1 else 0)
            statement.bindLong(20, article.sourceId)
            if (article.contentSpecTag == null) statement.bindNull(21) else statement.bindString(21, article.contentSpecTag)
            if (article.workUUID == null) statement.bindNull(22) else statement.bindString(22, article.workUUID)
        }

        /**
         * A null Int binds as NULL, so a missing sort stays NULL and is left out by the sort IS
         * NOT NULL queries.
         */
        private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Int?) {
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
        }

        /**
         * Binds the three key columns at first, first + 1 and first + 2: index 1 for the delete
         * adapter and 23 for the update adapter.
         */
        private fun bindKey(statement: SupportSQLiteStatement, first: Int, article: Article) {
            statement.bindLong(first, article.id)
            statement.bindLong(first + 1, article.channelId)
            statement.bindString(first + 2, article.channelCategory)
        }
    }
}
