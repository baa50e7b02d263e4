/*
 * Handles a submitted PIN after a half-second pause, in one of two modes. With a PIN stored, it
 * derives a key from the entry and the stored salt and compares it to the stored key. A match
 * starts the PIN job; otherwise it counts a failure, may set a lockout and launches
 * AuthFailureReset. With no PIN stored, the first entry waits in pendingText, a matching second
 * entry saves a new salted key, and a mismatch restarts setup.
 */
package app.auth

import android.util.Base64
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.SecureRandom
import java.util.Arrays

internal class PinSubmitHandler(private val controller: LocalAuthViewModel, private val pin: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        val lockState = controller.lockState
        if (lockState.isPinSet()) {
            // While locked, no comparison or counting happens, and control falls through to the
            // failure reset.
            if (!lockState.isLocked()) {
                val store = lockState.store
                // A missing key or salt, bad Base64 or a derivation error counts as a mismatch
                // instead of throwing.
                val storedKey = store.prefs.getString("appLockPinKey", null)
                val matches = if (storedKey != null) {
                    val storedSalt = store.prefs.getString("appLockPinSalt", null)
                    if (storedSalt != null) {
                        try {
                            val salt = Base64.decode(storedSalt, Base64.DEFAULT)
                            val expected = Base64.decode(storedKey, Base64.DEFAULT)
                            Arrays.equals(expected, PinKeyDeriver.deriveKey(salt, pin.toCharArray()).encoded)
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (matches) {
                    if (!lockState.isLocked()) {
                        lockState.setFailedAttempts(null)
                    }
                    controller.startPinJob()
                    return
                }
                // The stored count plus one, so a missing count makes this the first failure.
                val attempts = store.prefs.getInt("failedAttemptsCount", 0) + 1
                lockState.setFailedAttempts(attempts)
                if (attempts >= 5) {
                    // The count is read back from preferences; zero is treated as absent and sets
                    // no lockout.
                    val count = store.prefs.getInt("failedAttemptsCount", 0).takeIf { it != 0 }
                    if (count != null) {
                        // Lockout length depends on the number of failed attempts
                        val lockDuration = if (count == 7) 300000L else if (count >= 7) 86400000L else 60000L
                        // Worked values: counts 5 and 6 lock for one minute, 7 for five minutes,
                        // and 8 or more for a day, measured from now.
                        lockState.setLockedUntil(System.currentTimeMillis() + lockDuration)
                    }
                }
            }
            val launchScope = controller.viewModelScope
            val contextScope = controller.viewModelScope
            // Launched as a new coroutine in the view model's scope, so this handler returns
            // without waiting out the one-second reset.
            launchScope.launch(contextScope.coroutineContext) {
                AuthFailureReset(controller).invoke(this)
            }
        } else {
            val pendingPin = controller.pendingText
            if (pendingPin == null) {
                // First entry of a new PIN, kept only in memory until the confirmation entry
                // arrives.
                controller.pendingText = pin
                controller.pinTextView.setValue("")
                controller.statusTextView.setValue(AuthState.CONFIRM_SET_PIN)
            } else if (pendingPin == pin) {
                try {
                    lockState.setPinKey(pin)
                    val random = SecureRandom()
                    val salt = ByteArray(32)
                    // A fresh 32-byte random salt per PIN, stored Base64-encoded next to the
                    // derived key.
                    random.nextBytes(salt)
                    val key = Base64.encodeToString(PinKeyDeriver.deriveKey(salt, pin.toCharArray()).encoded, Base64.DEFAULT)
                    val saltText = Base64.encodeToString(salt, Base64.DEFAULT)
                    lockState.setPinKey(key)
                    val editor = lockState.store.prefs.edit()
                    editor.putString("appLockPinSalt", saltText)
                    editor.apply()
                } catch (e: Exception) {
                    // On failure both preference entries are removed, so no partial key and salt
                    // pair remains, and setup restarts.
                    lockState.store.prefs.edit().remove("appLockPinKey").remove("appLockPinSalt").apply()
                    controller.pendingText = null
                    controller.pinTextView.setValue("")
                    controller.statusTextView.setValue(AuthState.PIN_NOT_SET)
                    return
                }
                controller.startPinJob()
            } else {
                // The confirmation differs from the first entry, so the pending PIN is dropped and
                // setup starts over.
                controller.pendingText = null
                controller.pinTextView.setValue("")
                controller.statusTextView.setValue(AuthState.PIN_NOT_SET)
            }
        }
    }
}
