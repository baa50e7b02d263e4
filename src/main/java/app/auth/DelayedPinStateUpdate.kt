/*
 * Waits until a given time, refreshes the lockout, then picks the status from the stored state.
 * With no PIN set, it asks for confirmation if a first entry is pending and otherwise asks for a
 * new PIN. With a PIN set, it shows locked or open input.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// ========= Page Pin Helpers ==========
internal class DelayedPinStateUpdate(private val until: Long, private val now: Long, private val controller: LocalAuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A past time gives a zero or negative delay, which returns at once.
        delay(until - now)
        this.controller.lockState.updateLockout()
        val mutableState = this.controller.statusTextView
        if (!this.controller.lockState.isPinSet()) {
            mutableState.setValue(if (this.controller.pendingText != null) AuthState.CONFIRM_SET_PIN else AuthState.PIN_NOT_SET)
        } else {
            mutableState.setValue(if (this.controller.lockState.isLocked()) AuthState.LOCKED_PIN_INPUT else AuthState.AWAIT_PIN_INPUT)
        }
    }
}
