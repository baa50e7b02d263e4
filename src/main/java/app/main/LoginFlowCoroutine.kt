/*
 * Opens a deep link once a login exists, waiting first for a queued login callback when no session
 * is present.
 */
package app.main

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun MainViewModel.loginFlow(url: String) {
    if (!this.loginManager.isLoggedIn()) {
        // Wait until the login has completed.
        suspendCoroutine<Unit> { continuation -> this.pendingRequests.add { continuation.resume(Unit) } }
        // Refresh failures are swallowed so the navigation and link still run.
        runCatching { this.refreshData() }
    }

    this.navigator.navigate(NavigateUpOnBoot(false))
    this.navigator.runWithRouter { view -> openDeepLink(view, url) }
}
