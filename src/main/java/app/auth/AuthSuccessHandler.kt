/*
 * Runs after a PIN is accepted: it shows the success state for half a second, then passes true to
 * the main view model's appLockState handler.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.main.MainViewModel

internal class AuthSuccessHandler(private val controller: LocalAuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.statusTextView.setValue(AuthState.AUTH_SUCCESS)
        delay(500)
        // The cast throws ClassCastException if the callback is not a MainViewModel. A null
        // handler is raised as IllegalStateException instead of being skipped.
        val mainViewModel = controller.callback.callback as MainViewModel
        val handler = mainViewModel.appLockState
        if (handler == null) {
            throw IllegalStateException("No handler for local authentication event")
        }
        handler.invoke(true)
    }
}
