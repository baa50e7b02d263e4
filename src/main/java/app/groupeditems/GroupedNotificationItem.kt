package app.groupeditems

import app.converter.NotificationItem
import app.notificationcenter.NotificationFeed
import app.search2.RootContext

/**
 * One notification of an expanded notification group (GroupLoadCoroutine builds one per
 * notification, for the group's body list), with the root context and feed that it opens
 * through; the group's last one is marked [isLast].
 */
class GroupedNotificationItem(
    @JvmField val notification: NotificationItem,
    @JvmField val context: RootContext,
    @JvmField val feed: NotificationFeed,
) {
    @JvmField var isLast = false
}
