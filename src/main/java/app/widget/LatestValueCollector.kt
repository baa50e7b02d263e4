/*
 * A coroutine context element that hands values to a producer scope while only the newest collect
 * call stays suspended; pendingJob, shared with its creator, holds that call's continuation.
 */
package app.widget

import app.lambda3.SwitchLambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class LatestValueCollector(
    private val pendingJob: AtomicReference<CancellableContinuation<Nothing>?>,
    private val upstream: ProducerScope<Any?>,
) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*> = Key
    companion object Key : CoroutineContext.Key<LatestValueCollector>

    // Sends the content to the producer and stays suspended; a newer call cancels the previous one.
    suspend fun collect(content: Any?): Nothing {

        suspendCancellableCoroutine<Nothing> { continuation ->
            continuation.invokeOnCancellation { SwitchLambda(upstream,21)(it) }
            // getAndSet swaps in the new continuation atomically, so of two concurrent calls only
            // one continuation remains stored; the previous one is cancelled before the value is
            // sent.
            pendingJob.getAndSet(continuation)?.cancel(null)
            upstream.trySend(content)
        }
    }
}
