package app.sequence

/** A kotlin.sequences.Sequence under the name the bindings use, handing on to the real one. */
class LazySequence(private val source: Sequence<Any?>) : Sequence<Any?> by source
