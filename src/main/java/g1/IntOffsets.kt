package g1

import androidx.compose.ui.unit.IntOffset

/** Compose's IntOffset for Java callers, packed in a long (x high 32 bits, y low 32 bits). */
object IntOffsets {
    @JvmStatic fun box(offset: Long): Any = IntOffset((offset ushr 32).toInt(), (offset and 0xFFFFFFFFL).toInt())

    @JvmStatic fun unbox(offset: Any): Long {
        val value = offset as IntOffset
        return (value.x.toLong() shl 32) or (value.y.toLong() and 0xFFFFFFFFL)
    }
}
