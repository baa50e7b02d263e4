/*
 * Runs the render job in its own scope, so it returns only after the job and any child it launched
 * have finished.
 */
package app.shared

import app.lorrirex.ReadyCallback
import app.view.ViewContainer
import kotlinx.coroutines.coroutineScope

private suspend fun ViewRenderWrapper(
  container: ViewContainer,
  onReady: ReadyCallback?,
  screen: ScreenController,
  controller: ControllerRef
) {
  coroutineScope{ ViewRenderJob(container, onReady, screen, controller) }
}
