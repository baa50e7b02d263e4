package app.article2

import app.channelfilter.ArticleBase
import app.channelfilter.ArticleMedia
import app.transaction.SqlQuery
import com.renmetix.androidcore.engine.database.entity.Article
import java.util.concurrent.Callable

/**
 * One read of the Article table through a query that the caller built and bound, its result
 * shaped by kind: 3 the first row with its source, tags and author profiles (an ArticleAuthors, or
 * null), 6 and 15 every row so, 19 the first row with its source and tags (an ArticleBase, or
 * null), 16 the first row's id (or null), 23 whether a SELECT EXISTS query found a row, 25 each row's id and media (ArticleMedia). Kinds 3, 15, 16 and 19 back LiveData that runs
 * the read again on every change, so their query is released when the callable is collected.
 */
class ArticleQueryCallable(
    @JvmField val dao: ArticleDao,
    @JvmField val query: SqlQuery,
    @JvmField val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = dao.database.query(query, null)
        val articles = ArrayList<Article>()
        try {
            if (kind == 23) {
                return cursor.moveToFirst() && cursor.getInt(0) != 0
            }
            if (kind == 16) {
                return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
            }
            if (kind == 25) {
                val media = ArrayList<ArticleMedia>(cursor.count)
                while (cursor.moveToNext()) {
                    media.add(ArticleMedia(cursor.getString(cursor.getColumnIndexOrThrow("media")), cursor.getLong(cursor.getColumnIndexOrThrow("id"))))
                }
                return media
            }
            while (cursor.moveToNext()) {
                articles.add(ArticleDao.entityFromCursor(cursor))
            }
        } finally {
            cursor.close()
            if (!isLive()) {
                query.release()
            }
        }
        return when (kind) {
            3 -> articles.firstOrNull()?.let { dao.withAuthors(it) }
            19 -> articles.firstOrNull()?.let { dao.withRelations(ArticleBase(), it) }
            else -> articles.map { dao.withAuthors(it) }
        }
    }

    private fun isLive() = kind == 3 || kind == 15 || kind == 16 || kind == 19

    protected fun finalize() {
        if (isLive()) {
            query.release()
        }
    }
}
