package app.auth

import kotlinx.coroutines.CoroutineScope

internal class BiometricAwaitJob(private val controller: LocalAuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until awaitBiometricAuth returns; no page state is changed here.
        controller.repository.router.awaitBiometricAuth()
    }
}
