package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * Compose's Color for Java callers: named colours as packed longs, copies and conversions, and
 * the boxing of a colour that Compose hands in or takes back as an object (State, CompositionLocal).
 */
object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val d: Long = Color.Red.value.toLong()
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** The colour with another alpha. */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The alpha of a colour. */
    @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha

    /** The colour converted into a colour space. */
    @JvmStatic fun a(color: Long, colorSpace: ColorSpace): Long = Color(color.toULong()).convert(colorSpace).value.toLong()

    /** A colour as the object Compose passes around. */
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())

    /** The packed colour of a Color object that Compose handed in. */
    @JvmStatic fun unbox(color: Any): Long = (color as Color).value.toLong()
}
