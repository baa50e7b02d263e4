package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Resets the completed wizards through the wizard manager of the settings wizard's context, if there is one.
 */
internal fun wizardResetCoroutine(
    wizard: SettingsWizard
): suspend CoroutineScope.() -> Unit = {
    val settings = wizard.context
    val dispatcher = settings.wizardManager
    if (dispatcher != null) {
        // Without a wizard manager nothing is reset. The settings' analytics are passed along with
        // the reset.
        val analytics = settings.analytics
        dispatcher.resetCompletedWizards(analytics)
    }
}
