/*
 * Syncs an agenda session: first it may process the channel's notifications, then it passes the
 * channel's sync data to the session.
 */
package agenda

import kotlinx.coroutines.CoroutineScope

class SessionSyncAction(private val session: AgendaViewModel) : suspend (CoroutineScope) -> Unit {

    /** The block that AgendaSetup launches on the IO dispatcher. */
    override suspend fun invoke(scope: CoroutineScope) { scope.invoke() }

    @JvmName("invokeInScope")
    suspend fun CoroutineScope.invoke() {
        // Comparing with true treats a null auto-mark-as-read value as off.
        if (session.autoMarkAsRead.value == true) {
            if (session.channel.appConfig.notificationCenter.isEnabled) {
                session.channel.services().notificationSync().processChannelNotifications(session.channel.channel.id)
            }
        }
        // This runs whether or not notifications were processed above.
        val syncData = session.channel.syncData()
        session.syncSession(syncData)
    }
}
