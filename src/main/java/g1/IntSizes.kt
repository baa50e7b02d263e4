package g1

import androidx.compose.ui.unit.IntSize

/**
 * Compose's IntSize for Java callers, which hold it packed in a long (width in the high 32 bits,
 * height in the low 32 bits).
 */
object IntSizes {
    /** Whether two sizes are equal. */
    @JvmStatic fun equal(first: Long, second: Long): Boolean = first == second

    /** The height. */
    @JvmStatic fun height(size: Long): Int = (size and 0xFFFFFFFFL).toInt()

    /** The width. */
    @JvmStatic fun width(size: Long): Int = (size ushr 32).toInt()

    /** A size as the object Compose passes around. */
    @JvmStatic fun box(size: Long): Any = IntSize(width(size), height(size))

    /** The packed size of an IntSize object that Compose handed in. */
    @JvmStatic fun unbox(size: Any): Long {
        val value = size as IntSize
        return (value.width.toLong() shl 32) or (value.height.toLong() and 0xFFFFFFFFL)
    }
}
