package app.groupeditems

import android.view.View
import androidx.lifecycle.liveData
import app.converter.NotificationItem
import app.gallery.ContentItem
import app.notificationcenter.NotificationFeed
import app.search2.RootContext
import com.renmetix.tzorg.R

/**
 * One notification of an expanded notification group, a cell of the group's grid
 * (notification_cell_item; GroupLoadCoroutine builds one per notification, for the group's body
 * list): its text and date, a tap opens it through the root context and feed; the group's last
 * one is marked [isLast].
 */
class GroupedNotificationItem(
    @JvmField val notification: NotificationItem,
    private val root: RootContext,
    @JvmField val feed: NotificationFeed,
) : ContentItem(root, null) {
    @JvmField var isLast = false

    /** The notification's text, loaded as the group's head loads its own. */
    @JvmField val text = liveData { emit(notification.getAttributedText(root.database, root.settingsManager)) }

    override fun getLayoutId(): Int = R.layout.notification_cell_item

    override fun bind(view: View) = notification.handleSelect(view, root, feed)

    override fun isSameItem(other: ContentItem): Boolean =
        other is GroupedNotificationItem && other.notification.id == notification.id

    override fun isContentSame(other: ContentItem): Boolean =
        isSameItem(other) && (other as GroupedNotificationItem).isLast == isLast
}
