package app.comments

import androidx.paging.DataSource
import app.article2.CommentDao
import app.article2.CommentTableObserverFactory
import app.channelfilter.CommentItem
import app.transaction.SqlQuery

/*
 * The comments screen's paged lists of the comment table: an article's top-level comments, or a
 * comment followed by its replies, read page by page and again on every change of the table.
 */

private const val ARTICLE_COMMENTS = "SELECT * FROM comment WHERE articleId=? AND channelId=? AND channelCategory=?"

fun CommentDao.topLevelComments(articleId: Long, channelId: Long, channelCategory: String): DataSource.Factory<Int, CommentItem> =
    pages("$ARTICLE_COMMENTS AND parent_id IS NULL ORDER BY cdate", listOf(articleId, channelId, channelCategory), 0)

fun CommentDao.commentThread(articleId: Long, channelId: Long, channelCategory: String, id: Long): DataSource.Factory<Int, CommentItem> =
    pages("$ARTICLE_COMMENTS AND (id=? OR parent_id=?) ORDER BY parent_id IS NOT NULL, cdate", listOf(articleId, channelId, channelCategory, id, id), 1)

/** The comments of [sql], each with its author's stored profiles (CommentTableObserverFactory's [kind]). */
@Suppress("UNCHECKED_CAST")
private fun CommentDao.pages(sql: String, args: List<Any>, kind: Int): DataSource.Factory<Int, CommentItem> {
    val query = SqlQuery.acquire(sql, args.size)
    args.forEachIndexed { index, arg ->
        if (arg is Long) query.bindLong(index + 1, arg) else query.bindString(index + 1, arg.toString())
    }
    return CommentTableObserverFactory(this, query, kind) as DataSource.Factory<Int, CommentItem>
}
