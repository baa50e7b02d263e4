/*
 * After the trigger job ends, switches the bar between full and empty every 500 ms until
 * cancelled, then leaves it empty.
 */
package app.shared

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

private suspend fun ProgressAnimator(trigger: Job?, state: ProgressHolder) {
  trigger?.join()
  try {
    while(true) {
      state.bar.setProgress(1F)
      delay(500L)
      state.bar.setProgress(0F)
      delay(500L)
    }
  }

  finally {
    state.bar.setProgress(0F)
  }
}
