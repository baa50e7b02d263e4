package app.feed

/**
 * The colours of mention spans in an editor: a mention's own colour, the selected mention's, and
 * the colour of the text around them.
 */
class MentionSpanStyle(
    private val _defaultSpanColor: Int,
    private val _focusedSpanColor: Int,
    val defaultTextColor: Int
) {
    /** The text colours of a mention, first when not selected and second when selected. */
    fun assembly(): Pair<Int, Int> = Pair(_defaultSpanColor, _focusedSpanColor)
}
