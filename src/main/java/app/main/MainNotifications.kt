package app.main

import app.notifications.NotificationSync

/** The notification sync (service factory id 1), under the name the feature refresh reads it by. */
internal val MainViewModel.storage: NotificationSync
    get() = notificationSyncLazy.value

/** [storage] under the getter name that removeById calls (its JVM name differs from the property's getter). */
@JvmName("notificationStorage")
internal fun MainViewModel.getStorage(): NotificationSync = storage

/** Fetches the notification center's notifications ([NotificationSync.syncNotifications]). */
internal suspend fun NotificationSync.checkLocalNotifications(runImmediately: Boolean) = syncNotifications(runImmediately)

