/*
 * Runs one suspending call as a coroutine state machine. invoke builds a fresh copy bound to the
 * given continuation and starts it. Label 0 passes M.l_2(repository, null) to Rc.D_2.j, and label
 * 1 handles the resumption if that call suspended.
 */
package app.chat.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend body that runs an M.l_2 block for [repository] inside a coroutine scope.
 */
class RepositoryRefreshAction(
    val repository: M.m_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set to 1 before the call, so a resumption after suspension lands in the second branch.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RepositoryRefreshAction(repository, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                val repo = this.repository
                val outcome = Rc.D_2.j(M.l_2(repo, null), this)
                // On suspension the marker goes back to the caller; otherwise control falls
                // through to return Unit.
                if (outcome === suspended) {
                    return suspended
                }
            }
            // Rethrows a failure delivered on resumption; a successful resumption ends with Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, continuation as Continuation<*>) as RepositoryRefreshAction).invokeSuspend(Unit)
    }
}
