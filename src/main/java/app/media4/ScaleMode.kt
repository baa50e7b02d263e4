package app.media4

/** How an image fills its view: a style's "scaleMode" value is [value]. */
enum class ScaleMode(val value: String) {
    FIT("fit");

    companion object {
        /** Null for an unknown value, so the view keeps its default scale type. */
        fun fromValue(value: String): ScaleMode? = entries.firstOrNull { it.value == value }
    }
}
