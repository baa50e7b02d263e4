package app.auth

import kotlinx.coroutines.CoroutineScope

internal class BiometricAwaitJob(private val controller: LocalAuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The lock screen's confirmed logout prompt: the main view model logs the user out; no
        // page state is changed here.
        controller.repository.router.logout()
    }
}
