package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/**
 * Compose's colour functions (ColorKt) for Java callers, which hold a colour as its packed long
 * (Color.value) and can't call members that take the Color value class.
 */
object o_2 {
    /** The relative luminance, 0 for black to 1 for white. */
    @JvmStatic fun x(color: Long): Float = Color(color.toULong()).luminance()

    /** The foreground colour composited over the background colour. */
    @JvmStatic fun n(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** The ARGB int of a colour. */
    @JvmStatic fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
