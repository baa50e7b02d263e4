/*
 * Reacts to a session's Recomposer state changes. On Idle, it runs the session check when the
 * change count has moved past the last recorded value or the session is not yet active. A passing
 * check on an inactive session marks it active and starts its timeout. On ShutDown it cancels its
 * scope, and other states are ignored.
 */
package session

import androidx.compose.runtime.Recomposer
import androidx.glance.session.SessionWorker
import app.widget.SessionChecker
import app.widget.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref.LongRef

internal class SessionStateCollector(private val checker: SessionChecker, private val sessionClock: Recomposer, private val lastTimestamp: LongRef, private val isActiveFlow: MutableStateFlow<Boolean>, private val worker: SessionWorker, private val configProvider: ToolbarBinding, private val notifier: SessionState, private val scope: CoroutineScope) : FlowCollector<Recomposer.State> {
    override suspend fun emit(value: Recomposer.State) {
        onSessionState(value)
    }

    suspend fun onSessionState(snapshot: Recomposer.State) {
        when (snapshot) {
            Recomposer.State.Idle -> {
                // Nothing changed since the last check and the session is already active
                if (sessionClock.changeCount <= lastTimestamp.element && isActiveFlow.value) {
                    lastTimestamp.element = sessionClock.changeCount
                    return
                }
                // Example: last value 4, count 5 and already active, so the check still runs, but
                // only an inactive session can change anything.
                val bool = checker.check(
                    worker.applicationContext,
                    configProvider.get()
                )
                if (!isActiveFlow.value && bool) {
                    // In this collector the flow is only ever set to true, so the timeout starts
                    // once per change from inactive to active.
                    isActiveFlow.emit(true)
                    notifier.startTimeout(worker.r.a_3)
                }
                // Recorded after the check, so the next Idle skips unless something has changed or
                // the session is inactive.
                this.lastTimestamp.element = sessionClock.changeCount
            }
            Recomposer.State.ShutDown -> {
                scope.cancel()
            }
            else -> {}
        }
    }
}
