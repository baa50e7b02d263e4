/*
 * Runs a suspend block on a copy of the state and returns that copy.
 */
package app.state

suspend fun copyState(state: ReadyState, source: suspend ReadyState.() -> Unit): ReadyState {
    val mutable = state.copy()
    mutable.source()
    return mutable
}
