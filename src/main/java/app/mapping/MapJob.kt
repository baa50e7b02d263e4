package app.mapping

import app.state.StateSource

// Passes the current state to the collector and returns that state.
private suspend fun mapJob(
    sourceState: StateSource,
    collector: suspend (StateSource) -> Unit
): StateSource {
    val current = sourceState.current()
    collector(current)
    return current
}
