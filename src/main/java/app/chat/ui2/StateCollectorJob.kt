package app.chat.ui2

import K.V_2
import K.Z_2
import P.W1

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
    completion: rb.d_2?,
) : tb.i_2(2, completion), Ab.n_2 {

    var label = 0

    override fun d(value: Any?, completion: rb.d_2?): rb.d_2 {
        return StateCollectorJob(fieldState, observedState, service, manager, options, completion)
    }

    override fun j(result: Any?): Any? {
        val suspended = sb.a_2.COROUTINE_SUSPENDED
        val state = this.fieldState
        when (label) {
            0 -> {
                result.throwOnFailure()
                try {
                    val flow: W1 = androidx.compose.runtime.snapshotFlow(F.k(observedState, 2))
                    val collector = A.I_2(state, service, manager, options, 1)
                    label = 1
                    // Returning here skips V_2.h; it runs once the collection resumes and
                    // finishes.
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // V_2.h runs on every exit path: a failure while starting, a failure delivered
                    // on resume, and normal completion.
                    V_2.h(state)
                    throw e
                }
            }
            1 -> {
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    V_2.h(state)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached after collection completes, either directly or after a resume in branch 1.
        V_2.h(state)
        return nb.A_2.a
    }

    override fun l(scope: Any?, continuation: Any?): Any? {
        return (d(scope as Rc.C_2, continuation as rb.d_2) as StateCollectorJob).j(nb.A_2.a)
    }
}
