package y0

/** Compose's path fill types by value: a is NonZero (PathFillType's value 0). */
object G_2 {
    @JvmField val a: Int = 0
}
