/*
 * Watches a Recomposer's state. It records the current change count as a baseline and shares it
 * through a LongRef with a SessionStateCollector. Each emitted state then goes to that collector.
 */
package session

import androidx.compose.runtime.Recomposer
import androidx.glance.session.SessionWorker
import app.widget.SessionChecker
import app.widget.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref.LongRef

internal class SessionStartJob(private val store: Recomposer, private val checker: SessionChecker, private val activeFlow: MutableStateFlow<Boolean>, private val worker: SessionWorker, private val configProvider: ToolbarBinding, private val notifier: SessionState) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        val timestamp = store.changeCount
        val timestamp4 = notifier
        val collector = SessionStateCollector(
            checker,
            store,
            LongRef().apply {
                element = timestamp
            },
            activeFlow,
            worker,
            configProvider,
            timestamp4,
            scope
        )
        // currentState is a StateFlow, so collect never completes normally, which matches the
        // Nothing return type. It ends only by cancellation, such as the collector cancelling the
        // scope on shutdown.
        store.currentState.collect(collector)
    }
}
