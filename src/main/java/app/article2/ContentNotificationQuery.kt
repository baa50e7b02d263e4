package app.article2

import android.database.Cursor
import app.comments4.ArticleMentionNotification
import app.comments4.CommentItem
import app.comments4.CommentMentionNotification
import app.comments4.ContentNotificationType
import app.comments4.ExternalLinkNotification
import app.comments4.NewArticleNotification
import app.comments4.NewCommentReplyNotification
import app.converter.NotificationItem
import app.shared.util.MapConverter
import app.transaction.SqlQuery
import app.work.DbUtil
import java.util.Date
import java.util.concurrent.Callable

/**
 * A read of the contentnotification table. Kind 0 reads rows once and releases the statement;
 * kind 1 reads rows for a live query, which runs again on every change; kinds 4 and 5 read the
 * SUM(count) of a live query (null when no row counts). Each row becomes the NotificationItem of
 * its type, as NotificationMapper builds it from the service's JSON.
 */
class ContentNotificationQuery(
    private val dao: NotificationDao,
    private val statement: SqlQuery,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        val cursor = DbUtil.query(dao.database, statement, false)
        try {
            return when (kind) {
                4, 5 -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                else -> readRows(cursor)
            }
        } finally {
            cursor.close()
            if (kind == 0) statement.release()
        }
    }

    private fun readRows(cursor: Cursor): List<NotificationItem> {
        val items = ArrayList<NotificationItem>(cursor.count)
        while (cursor.moveToNext()) {
            fromRow(cursor)?.let { items.add(it) }
        }
        return items
    }

    /** The row's notification; null for a row of an unknown type or without its date. */
    private fun fromRow(cursor: Cursor): NotificationItem? {
        fun long(name: String): Long? = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
        fun map(name: String): Map<String, Any?>? = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else MapConverter.fromJson(cursor.getString(it)) }
        val id = long("id") ?: return null
        val typeName = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        val type = ContentNotificationType.values().firstOrNull { it.value == typeName } ?: return null
        val cdate: Date = DbUtil.toDate(long("cdate")?.toString()) ?: return null
        val channelId = long("channelId")
        val articleId = long("articleId")
        val read = long("read_status") == 1L
        val data = map("data")
        val aggregation = map("aggregation")
        val count = long("count")?.toInt() ?: 1
        return when (type) {
            ContentNotificationType.NEW_ARTICLE ->
                NewArticleNotification(id, cdate, channelId ?: return null, articleId ?: return null, data, read)
            ContentNotificationType.NEW_COMMENT ->
                CommentItem(id, cdate, articleId ?: return null, data ?: emptyMap(), aggregation, read, count)
            ContentNotificationType.NEW_COMMENT_REPLY ->
                NewCommentReplyNotification(id, cdate, articleId ?: return null, data, aggregation, read, count)
            ContentNotificationType.NEW_COMMENT_MENTION ->
                CommentMentionNotification(id, cdate, articleId ?: return null, data ?: emptyMap(), read, count)
            ContentNotificationType.ARTICLE_MENTION ->
                ArticleMentionNotification(id, cdate, articleId ?: return null, data, read)
            ContentNotificationType.EXTERNAL -> ExternalLinkNotification(id, cdate, data, read)
            else -> NotificationItem(id, type, cdate, channelId, articleId, read, data, aggregation, count)
        }
    }
}
