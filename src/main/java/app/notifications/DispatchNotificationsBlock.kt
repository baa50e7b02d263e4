package app.notifications

import app.converter.NotificationItem
import kotlinx.coroutines.CoroutineScope

/**
 * The block that NotificationSync runs on the IO dispatcher for the notifications it hands on (a
 * channel, article or comment that is opened, a notification that is selected): marks them read,
 * as NotificationItem.handleSelect does through the DAO.
 */
internal class DispatchNotificationsBlock(
    private val list: List<NotificationItem>,
    private val sync: NotificationSync,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sync.getNotificationDao().dispatchNotifications(list)
}
