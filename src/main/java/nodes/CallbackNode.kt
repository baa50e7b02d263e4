package nodes

import state.CallbackHolder

/** A node that runs its holder's callback with a value and hands the result on. */
class CallbackNode(val holder: CallbackHolder, val kind: Int, val callback: (Any?) -> Any?) {
    fun invoke(first: Any?, second: Any?): Any? = callback(holder.block(first, second))
}
