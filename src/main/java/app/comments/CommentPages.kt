package app.comments

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import app.article2.CommentDao
import app.paging.CursorListBase
import app.transaction.SqlQuery
import app.work.DbUtil
import com.renmetix.androidcore.engine.database.entity.Comment

/*
 * The comments screen's paged lists of the comment table: an article's top-level comments, or a
 * comment followed by its replies, read page by page and again on every change of the table.
 */

/** The id of the comment's author (its uid; empty for a comment without one). */
val Comment.userId: String get() = uid.orEmpty()

private const val ARTICLE_COMMENTS = "SELECT * FROM comment WHERE articleId=? AND channelId=? AND channelCategory=?"

fun CommentDao.topLevelComments(articleId: Long, channelId: Long, channelCategory: String): DataSource.Factory<Int, Comment> =
    pages("$ARTICLE_COMMENTS AND parent_id IS NULL ORDER BY cdate", listOf(articleId, channelId, channelCategory))

fun CommentDao.commentThread(articleId: Long, channelId: Long, channelCategory: String, id: Long): DataSource.Factory<Int, Comment> =
    pages("$ARTICLE_COMMENTS AND (id=? OR parent_id=?) ORDER BY parent_id IS NOT NULL, cdate", listOf(articleId, channelId, channelCategory, id, id))

private fun CommentDao.pages(sql: String, args: List<Any>) = object : DataSource.Factory<Int, Comment>() {
    override fun create(): DataSource<Int, Comment> {
        val query = SqlQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg ->
            if (arg is Long) query.bindLong(index + 1, arg) else query.bindString(index + 1, arg.toString())
        }
        return object : CursorListBase<Comment>(database as RoomDatabase, query, false, true, "comment") {
            override fun convertRows(cursor: Cursor): List<Comment> {
                val rows = ArrayList<Comment>(cursor.count)
                fun column(name: String) = cursor.getColumnIndexOrThrow(name)
                fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                while (cursor.moveToNext()) {
                    rows.add(
                        Comment(
                            cursor.getLong(column("articleId")), cursor.getLong(column("channelId")),
                            cursor.getString(column("channelCategory")), cursor.getLong(column("id")),
                            column("parent_id").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                            checkNotNull(DbUtil.parseDate(text("cdate"))), text("text"), text("uid"),
                            cursor.getString(column("author")), cursor.getInt(column("deleted")) != 0, text("meta"),
                            cursor.getString(column("checksum")), cursor.getInt(column("pending")) != 0,
                        )
                    )
                }
                return rows
            }
        }
    }
}
