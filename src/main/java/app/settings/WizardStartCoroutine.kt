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

/** [wizardStartCoroutine] as the block that the contact action's wizard start launches. */
internal class WizardStartCoroutine(
    private val wizard: WizardHost,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = wizardStartCoroutine(wizard).invoke(scope)
}
