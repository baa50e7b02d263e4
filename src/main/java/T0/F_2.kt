package T0

import androidx.compose.ui.text.TextRange

/**
 * Compose's TextRange for Java callers, which hold it packed in a long (start in the high 32 bits,
 * end in the low 32 bits) as Compose packs it. An instance is such a range boxed, as Java code that
 * may have none hands it on ([a_3] the packed range).
 */
class F_2(@JvmField val a_3: Long) {
    companion object {
        private fun start(range: Long): Int = (range ushr 32).toInt()
        private fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()

        /** Whether the range is empty (start equals end). */
        @JvmStatic fun b(range: Long): Boolean = start(range) == end(range)

        /** The smaller of start and end. */
        @JvmStatic fun e(range: Long): Int = minOf(start(range), end(range))

        /** The larger of start and end. */
        @JvmStatic fun d(range: Long): Int = maxOf(start(range), end(range))

        /** The number of characters between start and end. */
        @JvmStatic fun c(range: Long): Int = d(range) - e(range)

        /** Whether two ranges are equal. */
        @JvmStatic fun a(first: Long, second: Long): Boolean = first == second

        /** A range as the object Compose passes around. */
        @JvmStatic fun box(range: Long): Any = TextRange(start(range), end(range))

        /** The packed range of a TextRange object that Compose handed in. */
        @JvmStatic fun unbox(range: Any): Long {
            val value = range as TextRange
            return (value.start.toLong() shl 32) or (value.end.toLong() and 0xFFFFFFFFL)
        }
    }
}
