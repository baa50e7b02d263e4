package app.notifications

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.analytics.LocalNotificationHelper
import app.converter.NotificationItem
import app.main.getComponents
import app.notify.LocalNotification
import com.renmetix.androidcore.CoreActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block that NotificationSync runs on the IO dispatcher for the unread notifications it checks
 * (all of them after a sync, or an article's, its comments' or a channel's): each is posted as a
 * local notification under its id, with its plain text for its group and, as its tap, the app
 * opened on its content's link. Marking a notification read is the DAO's dispatchNotifications,
 * which a selected notification calls.
 */
internal class DispatchNotificationsBlock(
    private val list: List<NotificationItem>,
    private val sync: NotificationSync,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = sync.context ?: return
        val components = getComponents(context)
        val helper = LocalNotificationHelper(context)
        for (item in list) {
            val text = item.getTextForGroup(components.database, components.translator(), item.count) ?: continue
            val open = Intent(Intent.ACTION_VIEW, item.getContentUrl(null, 1)?.let(Uri::parse), context, CoreActivity::class.java)
            val tap = PendingIntent.getActivity(context, item.id.toInt(), open, PendingIntent.FLAG_IMMUTABLE)
            helper.showLocalNotification(LocalNotification(item.id.toInt(), null, text, tap, 0, false))
        }
    }
}
