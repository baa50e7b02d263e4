/*
 * Suspends until a ResumeCallback registered on the flow resumes the coroutine, and returns that
 * value; on cancellation, a CallbackAdapter built over the flow is invoked.
 */
package app.plugin

import callbacks.ResumeCallback
import flow.FlowSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.navbar.CallbackAdapter

class AwaitFlowValue(val flow: FlowSource) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCancellableCoroutine { cont ->
        flow.addListener(ResumeCallback(cont))
        cont.invokeOnCancellation(CallbackAdapter(flow, 10))
    }
}
