/*
 * Starts an animation on an AnimatedValue from a given initial value toward a target, and reports
 * how it ended. It writes the initial vector, the target and the running flag into the owner, then
 * snapshots the state as a RunState. The snapshot goes to animateState with the target, the
 * duration and a ResultProvider. The flag left by the frame callback picks the outcome reason, and
 * the owner is finished on return or on cancellation.
 */
package app.mutation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import agenda2.ResultProvider

class TimedAnimationRunner(
    val owner: AnimatedValue,
    val initialValue: Any?,
    val target: AnimationPlan,
    val durationMillis: Long,
    val block: suspend () -> Any?,
) {
    suspend fun run(): AnimationOutcome {
        // Only a cancellation finishes the owner here; other failures propagate unchanged.
        try {
            owner.state.vector = owner.converter.toVector(initialValue) as ValueVector
            owner.targetState.value = target.targetValue
            owner.runningState.value = true
            val current = owner.state
            val snapshot = RunState(
                current.spec,
                current.valueState.value,
                copyVector(current.vector),
                current.frameTime,
                Long.MIN_VALUE,
                current.active
            )
            // Set by the frame callback while the animation runs.
            val flag = Ref.BooleanRef()
            animateState(snapshot, target, durationMillis, ResultProvider(owner, snapshot, block, flag))
            // If the callback set the flag the reason is 1, giving AnimationOutcome(1, snapshot);
            // if it stayed false the reason is 2.
            val reason = if (!flag.element) 2 else 1
            owner.finish()
            return AnimationOutcome(reason, snapshot)
        } catch (e: CancellationException) {
            owner.finish()
            throw e
        }
    }
}
