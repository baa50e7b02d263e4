package app.magazine

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.search2.ArticleQuery
import java.util.concurrent.Callable
import androidx.paging.DataSource
import app.article2.ArticleDao
import app.channelfilter.ArticleAuthors
import app.paging.CursorListBase
import app.transaction.SqlQuery

/**
 * The channel's stored articles as a paged list, each with its source, tags and author's profile,
 * in the channel's order (sort, then newest, then highest id); all the articles that
 * loadCategoryCount counts, so the view model's total matches; read again whenever one of the
 * tables changes.
 */
fun ArticleDao.articlesFactory(category: String, id: Long): DataSource.Factory<Int, ArticleAuthors> =
    object : DataSource.Factory<Int, ArticleAuthors>() {
        override fun create(): DataSource<Int, ArticleAuthors> {
            val query = SqlQuery.acquire(
                "SELECT * FROM article WHERE channelId=? AND channelCategory=? ORDER BY sort ASC, cdate DESC, id DESC",
                2,
            )
            query.bindLong(1, id)
            query.bindString(2, category)
            return object : CursorListBase<ArticleAuthors>(database, query, false, true, "article", "source", "tag", "profile") {
                override fun convertRows(cursor: Cursor): List<ArticleAuthors> {
                    val rows = ArrayList<ArticleAuthors>(cursor.count)
                    while (cursor.moveToNext()) rows.add(withAuthors(ArticleDao.entityFromCursor(cursor)))
                    return rows
                }
            }
        }
    }

/** A filtered channel's articles, under the name the view model asks its data source by. */
suspend fun ArticleQuery.createFactory(): DataSource.Factory<Int, ArticleAuthors> = buildArticleSource()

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
