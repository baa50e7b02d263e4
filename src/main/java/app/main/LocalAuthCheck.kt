package app.main

import app.routes.DestinationRequest
import com.renmetix.tzorg.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shows the local authentication screen when it is required or forced, and returns to the content once authenticated.
 */
internal suspend fun MainViewModel.localAuthCheck(force: Boolean) {
    // Nothing is shown unless pushHandler is active or the caller forces it.
    if (!this.pushHandler.isActive() && !force) return

    // Disable loading before showing the authentication screen.
    val hadLoading = this.isLoadingFlow.get()
    if (hadLoading) this.isLoadingFlow.set(false)
    
    // Suspends until appLockState is invoked; if it never is, this call never returns.
    try {
        // Navigate to local authentication fragment.
        this.navigator.navigate(NavigateAction(R.id.to_local_authentication_fragment, true))
    
        // Wait for authentication result.
        val authenticated = suspendCoroutine<Boolean> { continuation ->
            appLockState = { result -> continuation.resume(result) }
        }
    
        // If authenticated, navigate to content.
        if (authenticated) {
            // From now on the lock is active: a refresh no longer forces it, a return from the background locks again.
            this.pushHandler.activate()
            this.navigator.navigate(DestinationRequest(destinationId = R.id.contentFragment, flags = 2, returnActionId = R.id.return_to_content))
        }
    } catch (e: Exception) {
        // Failures are ignored; the loading state is restored below.
    } finally {
        // Loading is restored only if it was on before, even after a failure.
        if (hadLoading) this.isLoadingFlow.set(true)
    }
}
