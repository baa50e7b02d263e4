package app.bits

object SetBitFlow {
    /**
     * Yields the ids held by [flow] in this order:
     *  1) the entries of `indices`,
     *  2) the set bits of `high` in ascending order, bit n as `base + n`,
     *  3) the set bits of `low` in ascending order, bit n as `base + 64 + n`.
     */
    suspend fun SequenceScope<Int>.collectInto(
        flow: IdBitSet
    ) {
        val indices = flow.indices
        if (indices != null) {
            for (index in indices) {
                yield(index)
            }
        }

        if (flow.high != 0L) {
            for (bit in 0 until 64) {
                if ((flow.high and (1L shl bit)) != 0L) {
                    yield(flow.base + bit)
                }
            }
        }

        if (flow.low != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and flow.low) != 0L) {
                    yield(64 + bit + flow.base)
                }
            }
        }
    }

}
