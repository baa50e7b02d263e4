package app.callbacks

import app.actions.UserProfile
import app.alerts.AlertButton
import app.alerts.InAppAlert
import app.alerts.InAppAlertManager
import app.analytics.AnalyticsEventRepository
import app.channel.AppConfig
import app.network.ConstantState
import coroutines.CollectionRepository
import kotlinx.coroutines.launch
import utils.DrawableUtils

/**
 * What happens once a button of an in-app alert is tapped (kind 1, built by
 * InAppAlertManager.presentNext and handed to the dialog's ButtonClickListener): the alert is
 * marked seen with the button's click event, the button's url goes to the core navigation, and
 * the next unseen alert is shown.
 */
class ResultCallback(
    private val manager: Any?,
    private val alert: Any?,
    private val analytics: Any?,
    private val alerts: Any?,
    private val appConfig: Any?,
    private val coreNavigation: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val manager = manager as InAppAlertManager
                val alert = alert as InAppAlert
                val button = value as AlertButton
                val repository = analytics as AnalyticsEventRepository
                val navigation = coreNavigation as ConstantState<*>
                // Without a signed-in profile nothing is stored, as presentAlerts then counts
                // every alert as unseen.
                val profile = manager.stateManager.getLazyInstance().value as UserProfile?
                if (profile != null) {
                    CollectionRepository.scope.launch { profile.markInAppAlertAsSeen(alert, button, repository) }
                }
                button.url?.let { DrawableUtils.setValue(navigation, it) }
                @Suppress("UNCHECKED_CAST")
                val rest = ArrayList(alerts as List<InAppAlert>).apply { remove(alert) }
                manager.presentNext(rest, repository, appConfig as AppConfig?, navigation)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
