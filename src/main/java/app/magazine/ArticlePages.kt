package app.magazine

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.search2.ArticleQuery
import java.util.concurrent.Callable
import androidx.paging.DataSource
import app.article2.ArticleDao
import app.article2.SourceTableFactory
import app.channelfilter.ArticleAuthors
import app.transaction.SqlQuery

/**
 * The channel's stored articles as a paged list, each with its source, tags and author's profile,
 * in the channel's order (sort, then newest, then highest id); all the articles that
 * loadCategoryCount counts, so the view model's total matches; read again whenever one of the
 * tables changes.
 */
@Suppress("UNCHECKED_CAST")
fun ArticleDao.articlesFactory(category: String, id: Long): DataSource.Factory<Int, ArticleAuthors> {
    val query = SqlQuery.acquire(
        "SELECT * FROM article WHERE channelId=? AND channelCategory=? ORDER BY sort ASC, cdate DESC, id DESC",
        2,
    )
    query.bindLong(1, id)
    query.bindString(2, category)
    // Each create() maps a page in two passes: the rows' authors, tags and sources are fetched
    // once for the page (CursorListMapper variant 0).
    return SourceTableFactory(this, query, 0) as DataSource.Factory<Int, ArticleAuthors>
}

/** A filtered channel's articles, under the name the view model asks its data source by. */
@Suppress("UNCHECKED_CAST")
suspend fun ArticleQuery.createFactory(): DataSource.Factory<Int, ArticleAuthors> = buildArticleSource() as DataSource.Factory<Int, ArticleAuthors>

/** How many distinct articles the query's filters give, the total of [createFactory]'s list. */
suspend fun ArticleQuery.count(): Int {
    val builder = buildArticleQuery()
    builder.groupByArticle()
    val query = SimpleSQLiteQuery("SELECT COUNT(*) FROM (" + builder.build().sql + ")", builder.args.toTypedArray())
    val database = owner.database.articleDao().database
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
        database.query(query).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
    })
}
