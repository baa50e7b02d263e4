/*
 * Represents one content notification as a storable row with default display and selection
 * behaviour. The base class supplies no text, lets group text fall back to plain text, shows a
 * generic notifications icon, formats the creation date relative to now, builds a link under the
 * wildcard host from the channel and article ids, and on select hands itself to the notification
 * DAO in a global coroutine. Subclasses change these by overriding the open members.
 */
package app.converter

import android.net.Uri
import android.text.Spannable
import android.view.View
import app.article2.ContentNotificationRow
import app.comments4.ContentNotificationType
import app.config.AppUtils
import app.notificationcenter.NotificationFeed
import app.notifications.dispatchNotifications
import app.search2.ChildContext
import app.shared.util.MapConverter
import app.style.IconSource
import app.style.image
import app.style.LocalImageResource
import com.renmetix.androidcore.engine.database.CoreDatabase
import i18n.Translator
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor values map in order onto the row from contentNotificationColumns; data and
 * aggregation may be null, and count defaults to 1.
 */
open class NotificationItem(
    val id: Long,
    val type: ContentNotificationType,
    val cdate: Date,
    val channelId: Long? = null,
    val articleId: Long? = null,
    val read_status: Boolean = false,
    val data: Map<String, Any?>?,
    val aggregation: Map<String, Any?>? = null,
    val count: Int = 1,
) : ContentNotificationRow {
    /** The stored row (ChannelDeleter kind 6): the date in epoch milliseconds, maps as JSON, the flag as 0 or 1. */
    override fun contentNotificationColumns(): Array<Any?> = arrayOf(
        id, type.value, cdate.time, channelId, articleId, if (read_status) 1L else 0L,
        data?.let { MapConverter.mapToJson(it) }, aggregation?.let { MapConverter.mapToJson(it) }, count.toLong(),
    )

    /**
     * Null means this type has no plain text; the group variant falls back to this result.
     */
    open suspend fun getText(database: CoreDatabase, translator: Translator): String? {
        return null
    }

    open suspend fun getAttributedText(database: CoreDatabase, translator: Translator): Spannable? {
        return null
    }

    /**
     * The group id is ignored here, so a subclass only needs to override this when grouping
     * changes the wording.
     */
    open suspend fun getTextForGroup(
        database: CoreDatabase,
        translator: Translator,
        contentNotificationGroup: Int,
    ): String? {
        return getText(database, translator)
    }

    open suspend fun getAttributedTextForGroup(
        database: CoreDatabase,
        translator: Translator,
        contentNotificationGroup: Int,
    ): Spannable? {
        return getAttributedText(database, translator)
    }

    open suspend fun getIconImage(context: ChildContext): LocalImageResource {
        return IconSource.NOTIFICATIONS.image
    }

    /**
     * Computed on each access, so the relative wording follows the current time rather than the
     * time the item was built.
     */
    open val formattedDate: String
        get() {
            return AppUtils.getRelativeTime(this.cdate)
        }

    open fun getContentUrl(path: String?, source: Int): String? {
        val wildcardHost = AppUtils.getWildcardHost()
        var builder: Uri.Builder? = null
        val uri = if (wildcardHost != null) Uri.parse("https://$wildcardHost/") else null
        if (uri != null) {
            builder = uri.buildUpon()
        }
        if (builder == null) {
            return null
        }
        // A null path falls back to a fixed default segment, so the link always has a first
        // segment.
        builder.appendPath(path ?: "741")
        if (this.channelId != null) {
            builder.appendPath("c").appendPath(this.channelId.toString())
        }
        if (this.articleId != null) {
            builder.appendPath("a").appendPath(this.articleId.toString())
        }
        return builder.toString()
    }

    /**
     * The work runs in GlobalScope, so it is not cancelled when the view or screen goes away.
     */
    open fun handleSelect(view: View, context: ChildContext, feed: NotificationFeed?) {
        GlobalScope.launch {
            val listOf = listOf(this@NotificationItem)
            context.rootContext.database.notificationDao().dispatchNotifications(listOf)
        }
    }

    companion object
}
