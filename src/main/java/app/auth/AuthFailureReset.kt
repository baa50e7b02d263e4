/*
 * Runs after a rejected PIN. It shows the failure state for one second and clears the entered PIN.
 * It then returns the page to PIN entry, locked or open depending on the current lockout.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AuthFailureReset(private val controller: LocalAuthViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.statusTextView.setValue(AuthState.AUTH_FAILED)
        delay(1000)
        controller.pinTextView.setValue("")
        // When locked, checkLockout runs after the status is set.
        if (controller.lockState.isLocked()) {
            controller.statusTextView.setValue(AuthState.LOCKED_PIN_INPUT)
            controller.checkLockout()
            return
        }
        controller.statusTextView.setValue(AuthState.AWAIT_PIN_INPUT)
    }
}
