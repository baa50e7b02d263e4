package app.layout

/** The horizontal part of an [Alignment]: 0 start, 1 centre, 2 end. */
object a_2 {
    @JvmStatic
    fun b(a: Int, b: Int) = a == b

    @JvmStatic
    fun c(value: Int) = when (value) {
        0 -> "Start"
        1 -> "CenterHorizontally"
        2 -> "End"
        else -> "Horizontal(value=$value)"
    }
}
