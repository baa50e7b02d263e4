/*
 * Waits for a frame from the coroutine context's clock, then collects the screen's event flow, if
 * it has one, against the holder.
 */
package app.shared

import app.callbacks.ScreenCompletion
import app.flow.ScreenActions
import app.lambdas.FrameClocks
import app.view.HolderArgs
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ControllerCompletionJob(screen: ScreenController, holder: ActionHolder) {
  FrameClocks.clockOf(coroutineContext).awaitFrame(ScreenCompletion(ScreenState.instance, 1))
  screen.eventFlow()?.let { ScreenActions.collectWith(it as ScreenActions, HolderArgs(holder, 1)) }
}
