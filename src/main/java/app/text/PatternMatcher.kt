package app.text

import app.sequence.LazySequence
import java.util.regex.Pattern

/** kotlin.text.Regex over a java.util.regex.Pattern, under the name the bindings use. */
class PatternMatcher(pattern: Pattern) {

    private val regex = pattern.toRegex()

    /** Every match in input, in order, each as a MatchEntry. */
    fun findAll(input: CharSequence): LazySequence = LazySequence(regex.findAll(input).map(::MatchEntry))
}
