package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the login result when enabled, otherwise requests the notification permission.
 */
internal fun wizardStartCoroutine(
    wizard: WizardHost
): suspend CoroutineScope.() -> Unit = {
    if (wizard.context.settings.enabledState.invoke() as Boolean) {
        // Taken when enabledState yields true. A non-Boolean result fails the cast with
        // ClassCastException.
        wizard.context.preferences.awaitLoginResult()
    } else {
        wizard.context.preferences.requestNotificationPermission(null)
    }
}
