package g1

import androidx.compose.ui.unit.Dp

/** Compose's Dp for Java callers, which hold it as its float value. */
object Dps {
    @JvmStatic fun box(value: Float): Any = Dp(value)

    @JvmStatic fun unbox(dp: Any): Float = (dp as Dp).value
}
