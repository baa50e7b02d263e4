package app.callbacks

import app.actions.UserProfile
import app.alerts.AlertButton
import app.alerts.InAppAlert
import app.alerts.InAppAlertManager
import app.analytics.AnalyticsEventRepository
import app.channel.AppConfig
import app.network.ConstantState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The buttons of an in-app alert's dialog (InAppAlertManager.presentNext, kind 1): the clicked
 * button marks the alert as seen for the current user, with its click event, and the next unseen
 * alert of the list shows.
 */
class ResultCallback(
    private val manager: InAppAlertManager,
    private val alert: InAppAlert,
    private val analytics: AnalyticsEventRepository,
    private val alerts: ArrayList<InAppAlert>,
    private val appConfig: AppConfig?,
    private val coreNavigation: ConstantState<*>,
    @JvmField val kind: Int,
) {
    fun invoke(button: Any?) {
        // With no profile loaded nothing is recorded, and the alert comes again on the next start.
        val profile = manager.stateManager.lazyInstance.value as UserProfile?
        if (profile != null) {
            GlobalScope.launch(Dispatchers.IO) { profile.markInAppAlertAsSeen(alert, button as AlertButton, analytics) }
        }
        alerts.remove(alert)
        manager.presentNext(alerts, analytics, appConfig, coreNavigation)
    }
}
