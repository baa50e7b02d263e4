package agenda

import kotlinx.coroutines.CoroutineScope

class SessionSyncAction(private val session: AgendaViewModel) {

    suspend fun CoroutineScope.invoke() {
        // Channel notifications are processed only when auto-mark is on and notifications are
        // enabled, before the sync data is read.
        if (session.autoMarkAsRead.value == true) {
            if (session.channel.appConfig.notificationCenter.isEnabled) {
                session.channel.repository().notificationStore().processChannelNotifications(session.channel.channel.id)
            }
        }
        val syncData = session.channel.syncData()
        session.syncSession(syncData)
    }
}
