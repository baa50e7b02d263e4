/*
 * Drives the given Recomposer's recompose loop, suspending until that Recomposer is closed or the
 * coroutine is cancelled.
 */
package session

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope

internal class PreferenceFlushJob(private val store: Recomposer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.runRecomposeAndApplyChanges()
    }
}
