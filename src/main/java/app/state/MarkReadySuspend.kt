/*
 * Transforms a state with a suspend block, then sets ready on the block's result.
 */
package app.state

suspend inline fun markReady(value: ReadyState, block: suspend (ReadyState) -> ReadyState): ReadyState {
    val result = block(value)
    result.ready.set(true)
    return result
}
