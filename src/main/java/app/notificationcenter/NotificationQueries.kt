/*
 * Each read builds its SQL from a shared unread prefix plus placeholders, then binds its arguments
 * in order through statement. The live forms hand that statement to Room's invalidation tracker,
 * and the suspending forms run it once through CoroutinesRoom.
 */
package app.notificationcenter

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import app.article2.ContentNotificationQuery
import app.article2.NotificationDao
import app.comments4.ContentNotificationType
import app.converter.NotificationItem
import app.transaction.SqlQuery

/*
 * The notification feed's reads of the contentnotification table: the unread rows that share a
 * notification's group (new articles of a channel, comment and reply aggregates of an article, or
 * the given ids), live or once.
 */

private const val UNREAD = "SELECT * FROM contentnotification WHERE read_status=0"

/**
 * Arguments bind in list order from index 1: a Long binds as a long and anything else as its
 * toString text, so [5L, "x"] gives bindLong(1, 5) and bindString(2, "x"). The SQL must hold
 * exactly args.size placeholders.
 */
internal fun statement(sql: String, args: List<Any>): SqlQuery {
    val query = SqlQuery.acquire(sql, args.size)
    args.forEachIndexed { index, arg ->
        if (arg is Long) query.bindLong(index + 1, arg) else query.bindString(index + 1, arg.toString())
    }
    return query
}

/**
 * Makes one placeholder per id, so [3, 7, 9] gives "id IN (?,?,?)", and callers bind the same
 * list.
 */
internal fun idsIn(ids: List<Long>) = "id IN (" + ids.joinToString(",") { "?" } + ")"

/**
 * The live data re-runs the query whenever the contentnotification table is invalidated.
 */
@Suppress("UNCHECKED_CAST")
private fun NotificationDao.observe(sql: String, args: List<Any>): LiveData<List<NotificationItem>> =
    database.invalidationTracker.createLiveData(
        arrayOf("contentnotification"), false, ContentNotificationQuery(this, statement(sql, args), 1),
    ) as LiveData<List<NotificationItem>>

/**
 * Runs the query once outside a transaction, with a fresh cancellation signal for the call.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun NotificationDao.load(sql: String, args: List<Any>): List<NotificationItem> =
    CoroutinesRoom.execute(database, false, CancellationSignal(), ContentNotificationQuery(this, statement(sql, args), 0)) as List<NotificationItem>

/** All stored notifications, live (the feed's items). */
fun NotificationDao.observeAll() = observe("SELECT * FROM contentnotification", emptyList())

/**
 * The type placeholder comes before the column one, so callers pass the type value first and the
 * id second.
 */
private fun unreadOf(column: String) = "$UNREAD AND type=? AND $column=?"

fun NotificationDao.observeUnreadNewArticles(channelId: Long) =
    observe(unreadOf("channelId"), listOf(ContentNotificationType.NEW_ARTICLE.value, channelId))

fun NotificationDao.observeUnreadCommentAggregates(articleId: Long) =
    observe(unreadOf("articleId"), listOf(ContentNotificationType.NEW_COMMENT_AGGREGATE.value, articleId))

fun NotificationDao.observeUnreadReplyAggregates(articleId: Long) =
    observe(unreadOf("articleId"), listOf(ContentNotificationType.NEW_COMMENT_REPLY_AGGREGATE.value, articleId))

fun NotificationDao.observeUnreadByIds(ids: List<Long>) = observe("$UNREAD AND ${idsIn(ids)}", ids)

suspend fun NotificationDao.getUnreadNewArticles(channelId: Long) =
    load(unreadOf("channelId"), listOf(ContentNotificationType.NEW_ARTICLE.value, channelId))

suspend fun NotificationDao.getUnreadCommentAggregates(articleId: Long) =
    load(unreadOf("articleId"), listOf(ContentNotificationType.NEW_COMMENT_AGGREGATE.value, articleId))

suspend fun NotificationDao.getUnreadReplyAggregates(articleId: Long) =
    load(unreadOf("articleId"), listOf(ContentNotificationType.NEW_COMMENT_REPLY_AGGREGATE.value, articleId))

/**
 * Unlike the other reads here, this one keeps read rows too.
 */
suspend fun NotificationDao.getByIds(ids: List<Long>) =
    load("SELECT * FROM contentnotification WHERE ${idsIn(ids)}", ids)
