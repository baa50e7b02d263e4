/*
 * Builds a renderer for the container's view and, when the flag is on, starts the completion job
 * as a child coroutine. It publishes the renderer on the screen before rendering.
 */
package app.shared

import app.flags.RenderFlags
import app.lorrirex.ReadyCallback
import app.view.ViewContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.ViewRenderJob(
  container: ViewContainer,
  onReady: ReadyCallback?,
  screen: ScreenController,
  controller: ControllerRef
) {
  var holder = ActionHolder(container.view)
  val renderer = ViewRenderer(container.view, ControllerAdapter(controller), holder)
  if (RenderFlags.completionEnabled) {
    launch { ControllerCompletionJob(screen, holder) }
  }
  onReady?.invoke(renderer)
  screen.activeRenderer = renderer
  try {
    container.render(renderer)
  } catch (e: Throwable) {
    // If rendering fails, the published renderer is cleared before the error is rethrown.
    screen.activeRenderer = null
    throw e
  }
}
