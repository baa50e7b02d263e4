package app.main

import androidx.lifecycle.viewModelScope
import app.version2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main view model's sessionState: the app's dialog queue, and the login screen's way back to
 * the view model: however the screen ends, the calls that wait for the login (pendingRequests:
 * awaitLoginResult, loginFlow) hear whether someone is logged in now.
 */
class SessionState(private val viewModel: MainViewModel) : DialogHelper() {
    /**
     * The login's answer is stored (the login screen's sync): the login is over. With nobody
     * waiting, the login screen is the start's own, and the app goes on to its content and its
     * refresh (off the main thread, as the other refreshes run).
     */
    fun onConnected(alternativeClient: Boolean) {
        if (viewModel.pendingRequests.isEmpty()) viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onLoginCompleted() } else finish()
    }

    /** The login screen's leave button (the plain and the video screen). */
    fun onLogin() = finish()

    fun onLoginClicked() = finish()

    /** The login screen was hidden before it ended. */
    fun start() = finish()

    private fun finish() {
        val loggedIn = viewModel.loginManager.isLoggedIn()
        // Each waiting call resumes once: the list is emptied before they run.
        val waiting = ArrayList(viewModel.pendingRequests)
        viewModel.pendingRequests.clear()
        waiting.forEach { it(loggedIn) }
    }
}
