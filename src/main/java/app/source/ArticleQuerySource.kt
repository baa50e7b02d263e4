package app.source

import android.database.Cursor
import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery
import app.article2.ArticleDao
import app.channelfilter.ArticleAuthors
import app.paging.CursorListBase

/**
 * The articles of a built article query (an ArticleQuery's filters) as a paged list, each with its
 * source, tags and author's profile; read again whenever one of the tables changes. Kind 1 is the
 * one the queries use: rows are read as whole article rows.
 */
class ArticleQuerySource(
    private val dao: ArticleDao,
    val kind: Int,
    private val query: SupportSQLiteQuery,
) : DataSource.Factory<Int, ArticleAuthors>() {
    override fun create(): DataSource<Int, ArticleAuthors> =
        object : CursorListBase<ArticleAuthors>(dao.database, query, false, true, "article", "source", "tag", "profile", "channel") {
            override fun convertRows(cursor: Cursor): List<ArticleAuthors> {
                val rows = ArrayList<ArticleAuthors>(cursor.count)
                while (cursor.moveToNext()) rows.add(dao.withAuthors(ArticleDao.entityFromCursor(cursor)))
                return rows
            }
        }
}
