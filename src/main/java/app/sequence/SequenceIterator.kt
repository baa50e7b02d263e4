package app.sequence

/** Walks a LazySequence once: the real sequence's iterator under the name the bindings use. */
class SequenceIterator(sequence: LazySequence) : Iterator<Any?> by sequence.iterator()
