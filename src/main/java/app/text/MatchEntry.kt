package app.text

/** One kotlin.text.MatchResult of a PatternMatcher, under the name the bindings use. */
class MatchEntry(private val match: MatchResult) {

    /** The matched characters' indices, both ends inclusive. */
    val range: IntRange get() = match.range
}
