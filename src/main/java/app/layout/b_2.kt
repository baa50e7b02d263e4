package app.layout

/** The vertical part of an [Alignment]: 0 top, 1 centre, 2 bottom. */
object b_2 {
    @JvmStatic
    fun b(a: Int, b: Int) = a == b

    @JvmStatic
    fun c(value: Int) = when (value) {
        0 -> "Top"
        1 -> "CenterVertically"
        2 -> "Bottom"
        else -> "Vertical(value=$value)"
    }
}
