package s0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb

/**
 * Compose's colour functions (ColorKt) for Java callers, which hold a colour as its packed long
 * (Color.value) and can't call members that take the Color value class.
 */
object o_2 {
    /** RectangleShape. */
    @JvmField val a: Shape = RectangleShape

    /** The colour of an ARGB int. */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** The colour of float components in a colour space. */
    @JvmStatic fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** The relative luminance, 0 for black to 1 for white. */
    @JvmStatic fun x(color: Long): Float = Color(color.toULong()).luminance()

    /** The foreground colour composited over the background colour. */
    @JvmStatic fun n(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** The ARGB int of a colour. */
    @JvmStatic fun E(color: Long): Int = Color(color.toULong()).toArgb()

    /** The default shadow colour of a graphics layer. */
    @JvmStatic fun v(): Long = DefaultShadowColor.value.toLong()

    /** A Compose rectangle as an Android one (edges truncated). */
    @JvmStatic fun C(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
