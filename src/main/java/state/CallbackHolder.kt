package state

/** Holds a two-argument callback that a node runs. */
class CallbackHolder(@JvmField var block: Function2<Any?, Any?, Any?>)
