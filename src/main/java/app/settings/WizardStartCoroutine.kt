package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * The settings' login button: logs out when someone is logged in (the button reads "log out"
 * then), otherwise starts a login without a code.
 */
internal fun wizardStartCoroutine(
    wizard: WizardHost
): suspend CoroutineScope.() -> Unit = {
    if (wizard.context.session().isLoggedIn.invoke() as Boolean) {
        wizard.context.router.logout()
    } else {
        wizard.context.router.switchUser(null)
    }
}

/** [wizardStartCoroutine] as the block that the login button's activity action launches. */
internal class WizardStartCoroutine(
    private val wizard: WizardHost,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = wizardStartCoroutine(wizard).invoke(scope)
}
