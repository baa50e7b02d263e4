package app.ranking

/** An entry that SortComparator's kind 17 orders by rank, the lower first. */
interface RankedEntry {
    val rank: Int
}
