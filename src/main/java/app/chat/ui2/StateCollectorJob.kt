/*
 * Runs as a two-state coroutine. Label 0 builds the snapshot flow and starts collecting it with an
 * A.I_2 built from fieldState, service, manager and options. Label 1 receives the outcome after
 * that collection suspended.
 */
package app.chat.ui2

import K.V_2
import K.Z_2
import P.W1
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Collects a snapshot flow built from [observedState]; V_2.h runs on
 * [fieldState] once the collection finishes or fails.
 */
class StateCollectorJob(
    val fieldState: Z_2,
    val observedState: androidx.compose.runtime.MutableState<Any?>,
    val service: androidx.compose.ui.text.input.TextInputService,
    val manager: O.l0_2,
    val options: androidx.compose.ui.text.input.ImeOptions,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before collection starts, 1 while waiting for the collection's resumption.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateCollectorJob(fieldState, observedState, service, manager, options, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.fieldState
        when (label) {
            0 -> {
                result.throwOnFailure()
                try {
                    val flow: W1 = androidx.compose.runtime.snapshotFlow(F.k(observedState, 2))
                    val collector = A.I_2(state, service, manager, options, 1)
                    // The label is set before b is called, so a later resumption goes to the
                    // label-1 branch instead of starting a second collection.
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    V_2.h(state)
                    throw e
                }
            }
            1 -> {
                // Catching Throwable also covers CancellationException, so a cancelled collection
                // still runs V_2.h before the exception propagates.
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    V_2.h(state)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only when collection returned without suspending or resumed successfully; a
        // suspended return skips this line and leaves cleanup to the resumption.
        V_2.h(state)
        return Unit
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Each call works on a fresh copy, so its label starts at 0 regardless of earlier runs.
        return (create(scope as kotlinx.coroutines.CoroutineScope, continuation as Continuation<*>) as StateCollectorJob).invokeSuspend(Unit)
    }
}
