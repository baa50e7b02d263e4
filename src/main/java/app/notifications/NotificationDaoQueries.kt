package app.notifications

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.article2.NotificationDao
import app.article2.NotificationWriteCallable
import app.comments4.ContentNotificationType
import app.converter.NotificationItem
import app.converter.NotificationMapper
import app.notificationcenter.idsIn
import app.notificationcenter.load
import app.notificationcenter.statement
import app.work.DbUtil
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification
import java.util.concurrent.Callable

/*
 * The contentnotification reads and writes that NotificationSync runs: ids stored, the unread rows
 * of a group (all, an article's, its comments', a channel's) and the rows that name an article.
 */

private const val UNREAD = "SELECT * FROM contentnotification WHERE read_status=0"

private val ARTICLE_TYPES = listOf(ContentNotificationType.NEW_ARTICLE, ContentNotificationType.ARTICLE_MENTION)

private val COMMENT_TYPES = listOf(
    ContentNotificationType.NEW_COMMENT,
    ContentNotificationType.NEW_COMMENT_REPLY,
    ContentNotificationType.NEW_COMMENT_MENTION,
)

private fun typesIn(types: List<ContentNotificationType>) = "type IN (" + types.joinToString(",") { "?" } + ")"

private suspend fun NotificationDao.unreadOfTypes(types: List<ContentNotificationType>, articleId: Long) =
    load("$UNREAD AND ${typesIn(types)} AND articleId=?", types.map { it.value } + articleId)

suspend fun NotificationDao.findAllIds(): List<Long> {
    val query = statement("SELECT id FROM contentnotification", emptyList())
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
        val cursor = DbUtil.query(database, query, false)
        try {
            val ids = ArrayList<Long>(cursor.count)
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
            ids
        } finally {
            cursor.close()
            query.release()
        }
    })
}

suspend fun NotificationDao.deleteByIds(ids: List<Long>) {
    CoroutinesRoom.execute(database, true, NotificationWriteCallable(this, ArrayList(ids), 0))
}

suspend fun NotificationDao.insertAll(items: List<*>) {
    CoroutinesRoom.execute(database, true, NotificationWriteCallable(this, ArrayList(items), 1))
}

/** Marks the given notification items read (the DAO's update adapter, AgendaFragment2 kind 8). */
suspend fun NotificationDao.dispatchNotifications(items: List<NotificationItem>) {
    CoroutinesRoom.execute(database, true, NotificationWriteCallable(this, ArrayList(items), 2))
}

/** Deletes the rows of the given notification items, by their ids. */
suspend fun NotificationDao.deleteAll(items: List<*>) = deleteByIds(items.map { (it as NotificationItem).id })

suspend fun NotificationDao.findUnreadByIds(ids: List<Long>) = load("$UNREAD AND ${idsIn(ids)}", ids)

suspend fun NotificationDao.findUnread() = load(UNREAD, emptyList())

suspend fun NotificationDao.findUnreadArticleNotifications(articleId: Long) = unreadOfTypes(ARTICLE_TYPES, articleId)

suspend fun NotificationDao.findUnreadCommentNotifications(articleId: Long) = unreadOfTypes(COMMENT_TYPES, articleId)

suspend fun NotificationDao.findUnreadChannelNotifications(channelId: Long) = load("$UNREAD AND channelId=?", listOf(channelId))

suspend fun NotificationDao.findNotificationsWithArticle() =
    load("SELECT * FROM contentnotification WHERE articleId IS NOT NULL", emptyList())

/** The stored item of a server notification, as NotificationMapper builds it; null when it can't. */
fun NotificationItem.Companion.fromContentNotification(notification: ContentNotification): NotificationItem? =
    NotificationMapper.toNotification(notification)
