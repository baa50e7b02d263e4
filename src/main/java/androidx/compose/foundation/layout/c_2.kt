package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's size modifiers for Java callers, which pass dp as plain floats (Dp is a value class). */
object c_2 {
    /** The whole maximum width. */
    @JvmStatic fun c(): Modifier = Modifier.fillMaxWidth()

    /** The whole maximum width, with every other argument at its default (the mask). */
    @JvmStatic fun f(modifier: Modifier, mask: Int): Modifier = modifier.fillMaxWidth()

    /** A square of the given size. */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun a(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** A height between min and max. */
    @JvmStatic fun g(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
}
