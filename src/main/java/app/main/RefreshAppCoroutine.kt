/*
 * Runs one full app refresh while holding refreshGuard, and marks it in contentState by posting
 * true at the start and false once features are done or a step fails. Analytics upload, user
 * state, the sync steps and refreshFeatures run before refreshContent, so the content is built
 * from synced data. The wizard, permission request, alerts, offline media and widgets come after.
 * The finally block always updates the overview state, stamps lastSyncDate and releases the guard,
 * even after a failure.
 */
package app.main

import android.util.Log
import app.channel.AppConfig
import app.json3.JsonMaps
import inbox.MediaHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.Date

internal suspend fun MainViewModel.refreshApp(scope: CoroutineScope): Any {
    try {
        // Every later step runs under this lock, and the finally block releases it even when a
        // step throws.
        refreshGuard.lock()
        contentState.postValue(true)
        uploadAnalytics()
        userState.refresh()

        var user = getCurrentProfile()
        val lastUid = user?.uid
        try {
            preferencesRepository.load()
            syncLanguage()
            remoteConfigRepository.runSync()
        } catch (e: Throwable) {
            // a failed sync step does not stop the refresh
        }

        val uid = getCurrentProfile()?.uid
        // The uid is compared before and after the sync steps, so going from null to a profile
        // also counts as a change and clears pushHandler.
        val isDifferentProfile = uid != lastUid
        val pushHandler0 = pushHandler

        if (isDifferentProfile) {
            pushHandler0.clear()
        }
        // A missing config or key yields false. When true, the app lock restarts unless
        // pushHandler is already active. When false, an active pushHandler is cleared.
        val shouldClearData =
            (userState.current as AppConfig?)?.getNavigation()?.getConfig()?.let {
                it.let { (JsonMaps.getAtPath("forceLocalAuthentication", it, true) as Boolean?) }
            } ?: false
        if (shouldClearData) {
            val isAuthActivityVisible = pushHandler0.isActive()
            if (!isAuthActivityVisible) {
                restartAppLock(true)
            }
        } else {
            if (pushHandler0.isActive()) {
                pushHandler0.clear()
            }
        }

        updateOverviewState()
        try {
            // Exceptions from the single async job are caught here, so contentState still goes
            // false and the content refresh runs.
            awaitAll(
                scope.async {
                    refreshFeatures()
                }
            )
        } catch (e: Throwable) {
            // a failed feature refresh does not stop the refresh
        }

        contentState.postValue(false)
        refreshContent()

        // The profile is read again because the sync may have replaced it.
        user = getCurrentProfile()
        if (user != null) {
            val wizards = getSetting()?.getInitialWizard()
            if (!wizards.isNullOrBlank() && !user.hasCompletedWizard(wizards)) {
                startWizard(wizards)
            }
        }
        if (selectedProfileId.value == null) {
            requestNotificationPermission()
        }
        // Alerts are shown only when enableInAppAlerts is present and true.
        val doNotCheckInbox = (getSetting())?.getNavigation()?.getConfig()?.let {
            it.let { (JsonMaps.getAtPath("enableInAppAlerts", it, true) as Boolean?) }
        } ?: false
        if (doNotCheckInbox) {
            val inboxService0 = inAppAlerts
            val user2 = getSetting()
            inboxService0.presentAlerts(analyticsEventRepository, user2, alertLinks)
	}
        val sessionStatusRepository1 = sessionRepository

        if (sessionStatusRepository1.current().airplaneModeEnabled || sessionStatusRepository1.current().airplaneModeOverCellular) {
            val context = applicationContext
            // Offline mode downloads the articles' images: on Wi-Fi only unless mobile data is allowed.
            MediaHolder.schedule(context, if (!sessionStatusRepository1.current().airplaneModeOverCellular) MediaHolder.UNMETERED_ONLY else MediaHolder.ANY_NETWORK, false)
        }
        refreshWidgets()
        // The return type is Any because this path returns Log.d's Int, while the catch returns
        // Unit.
        return Log.d("CoreAppModel", "Refresh complete")
    } catch (e: Throwable) {
        contentState.postValue(false)
        return Unit
    } finally {
        updateOverviewState()
        lastSyncDate = Date()
        if (refreshGuard.isLocked) {
            refreshGuard.unlock()
        }
    }
}
