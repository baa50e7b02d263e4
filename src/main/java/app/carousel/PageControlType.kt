package app.carousel

/**
 * How a carousel marks its pages: a row of lines or a row of dots. A style's "pageControlType"
 * value is the lower-case name of the type.
 */
enum class PageControlType {
    LINES,
    DOTS;

    companion object {
        /** Null for an unknown value, so the style falls back to its own default. */
        fun fromString(value: String): PageControlType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
