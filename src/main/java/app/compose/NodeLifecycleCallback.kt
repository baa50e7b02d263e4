package app.compose

import Y.v0_2
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import pool.SharedStatementPool
import report.CrashReportInfo
import store.SourceStore

object NodeLifecycleCallback : TagStore() {

  /**
   * The other three parameters are unused; a current node of any other type makes this cast throw
   * ClassCastException.
   */
  override fun runLifecycleCallback(
    node: SourceStore, stateFlow: SharedStatementPool,
    lifecycleOwner: v0_2,
    lifecycleCallbackParams: CrashReportInfo
  ) {
    // The current node is expected to implement the node lifecycle callback.
    (stateFlow.currentNode() as ComposeNodeLifecycleCallback).a()
  }
}
