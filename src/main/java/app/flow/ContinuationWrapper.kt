package app.flow

import app.collector.ForwardingCollector
import app.state.StateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Wraps [flow]; [kind] selects how its values and failures reach the collector. */
class ContinuationWrapper(
  val flow: Flow<Any?>,
  val arg: Any?,
  val kind: Int
) : Flow<Any?> {
  /**
   * kind 0 forwards through ForwardingCollector, kind 1 hands upstream failures to the handler,
   * and any other value uses StateCollector. arg must match the chosen kind or the cast throws.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> flow.collect(ForwardingCollector(collector, 2, arg as ScopeBlock))
      1 -> {
        // Upstream failures are handed to the handler instead of being rethrown.
        val handler = arg as CardBindingBase2
        flow.catch { e -> handler.handle(this, e) }.collect(collector)
      }
      else -> flow.collect(StateCollector(Bb.u_2(), collector, arg as Uc.N_2))
    }
  }
}
