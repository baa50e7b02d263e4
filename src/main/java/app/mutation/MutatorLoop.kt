/*
 * Loops without end. Each pass hands a ResultProvider to the frame clock's B; the provider is
 * built from the stored state, the commit target, a shared float flag and this scope. The flag
 * starts at 1 and is read after each pass. Once it is 0, a snapshot flow of a ScopeCallback is
 * handed on before the next pass.
 */
package app.mutation

import callbacks.ScopeCallback
import androidx.compose.runtime.monotonicFrameClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import agenda2.ResultProvider

class MutatorLoop(
    private val store: androidx.compose.runtime.MutableState<Any?>,
    private val commit: FrameTarget
) {
    suspend operator fun CoroutineScope.invoke() {
        // A Ref lets the callback built inside the loop change the value that the loop reads after
        // each frame.
        val keepRunning = Ref.FloatRef()
        keepRunning.element = 1f
        while (true) {
            coroutineContext.monotonicFrameClock.B(
                ResultProvider(
                    store,
                    commit,
                    keepRunning,
                    this,
                    11
                )
            )
            // Once the frame callback clears the flag, wait on the flow before the next frame.
            if (keepRunning.element == 0f) {
                Uc.H_2.i(androidx.compose.runtime.snapshotFlow(ScopeCallback(this, 7)), FlowCondition(2, null))
            }
        }
    }
}
