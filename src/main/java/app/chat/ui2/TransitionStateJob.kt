/*
 * Replaces the value of interactionState in two emit-then-store steps inside one coroutine state
 * machine. First, any current value gets an end event built with D.l_2, after which the state is
 * cleared. Then a new D.m_2 for position is emitted and stored last. When interactions is null, no
 * events are emitted, only the state changes happen and nothing suspends. Labels 1 and 2 are the
 * resumption points after each emit.
 */
package app.chat.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Ends the interaction held in [interactionState], then stores a new D.m_2 at
 * [position]; both are emitted through [interactions] when it is set.
 */
class TransitionStateJob(
    val interactionState: androidx.compose.runtime.MutableState<Any?>,
    val position: Long,
    val interactions: D.k?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds what the step after a suspension needs: the MutableState before label 1, and the new
     * D.m_2 before label 2.
     */
    var pending: Any? = null
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TransitionStateJob(interactionState, position, interactions, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val emitter = this.interactions
        val state = this.interactionState
        when (label) {
            0 -> {
                result.throwOnFailure()
                // With no current value, no end event is emitted and control goes straight to the
                // start step.
                val current = state.value as D.m_2?
                if (current != null) {
                    val ended = D.l_2(current)
                    if (emitter != null) {
                        pending = state
                        label = 1
                        if (emitter.a(ended, this) === suspended) {
                            return suspended
                        }
                    }
                    // The state becomes null only after the end event's emit has returned without
                    // suspending.
                    state.value = null
                }
            }
            1 -> {
                val saved = pending as androidx.compose.runtime.MutableState<Any?>
                result.throwOnFailure()
                // Resumed after the end event: clears the state, then falls through to the start
                // step, as the non-suspending path does.
                saved.value = null
            }
            2 -> {
                val started = pending as D.m_2
                result.throwOnFailure()
                state.value = started
                // Returning here stops the fall-through, so the start step runs only once.
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val started = D.m_2(position)
        if (emitter != null) {
            pending = started
            label = 2
            if (emitter.a(started, this) === suspended) {
                return suspended
            }
        }
        // The new value is stored only after its emit completes; while that emit runs, the state
        // is null if an end step ran before it.
        state.value = started
        return Unit
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, continuation as Continuation<*>) as TransitionStateJob).invokeSuspend(Unit)
    }
}
