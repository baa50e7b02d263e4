/*
 * Runs each feature sync in a fixed order, each gated by a flag read again from getSetting()'s
 * navigation config. When settings or keys are missing, enableSchedule and enableTaxonomy default
 * to true, and enableWidgets and enableInAppAlerts default to false. Nothing here catches
 * exceptions, so a failing step skips every later one.
 */
package app.main

import app.json3.JsonMaps

internal suspend fun MainViewModel.refreshFeatures() {
    var shouldSyncScheduleFile = (getSetting())?.getNavigation()?.getConfig()?.let {
        (JsonMaps.getAtPath("enableSchedule", it, true) as Boolean?)
    } ?: true
    if (shouldSyncScheduleFile) {
        scheduleLazy.value.syncScheduleFile()
    }
    syncTaxonomy()

    var shouldSync2 = (getSetting())?.getNavigation()?.getConfig()?.let {
        (JsonMaps.getAtPath("enableWidgets", it, true) as Boolean?)
    } ?: false
    if (shouldSync2) {
        analyticsLazy.value.sync()
    } else {
        // With enableWidgets off, any stored analytics file is removed instead of synced.
        val existingFile = analyticsLazy.value.fileStore.file
        if (existingFile.exists()) {
            existingFile.delete()
        }
    }

    checkSubscription()

    if ((getSetting())?.getNavigation()?.getConfig()?.let {
            (JsonMaps.getAtPath(
                "enableTaxonomy",
                it,
                true
            ) as Boolean?)
        } ?: true) {
        profileLazy.value.sync()
    }

    // Local notifications are checked only when the notification center reports it is enabled.
    val shouldDelayLocalNotificationChecking =
        (getSetting())?.getNotificationCenter()?.let { it.isEnabled() } ?: false
    if (shouldDelayLocalNotificationChecking) {
        val storage2 = storage
        storage2.checkLocalNotifications(true)
    }

    reloadChannels()

    var doNotCheckInbox = (getSetting())?.getNavigation()?.getConfig()?.let {
        (JsonMaps.getAtPath("enableInAppAlerts", it, true) as Boolean?)
    } ?: false
    if (doNotCheckInbox) {
        inboxLazy.value.sync()
    }

    // The analytics queue runs last, after every sync above has finished.
    analyticsQueue.run()
}
