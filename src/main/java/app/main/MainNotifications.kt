package app.main

import androidx.room.withTransaction
import app.notifications.NotificationSync
import com.renmetix.androidcore.engine.database.CoreDatabase

/** The notification sync (service factory id 1), under the name the feature refresh reads it by. */
internal val MainViewModel.storage: NotificationSync
    get() = notificationSyncLazy.value

/** [storage] under the getter name that removeById calls. */
internal fun MainViewModel.getStorage(): NotificationSync = storage

/** Fetches the notification center's notifications ([NotificationSync.syncNotifications]). */
internal suspend fun NotificationSync.checkLocalNotifications(runImmediately: Boolean) = syncNotifications(runImmediately)

/**
 * Marks the content notification with [id] read, through the notification DAO's update statement
 * (the one NotificationWriteCallable hands a batch to).
 */
internal suspend fun CoreDatabase.markNotification(id: Long) {
    val update = notificationDao().notificationUpdate
    val statement = update.acquire()
    try {
        statement.bindLong(1, id)
        withTransaction { statement.executeUpdateDelete() }
    } finally {
        update.release(statement)
    }
}
