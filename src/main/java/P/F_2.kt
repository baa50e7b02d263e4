package P

import androidx.compose.material.Colors

/**
 * Compose Material's Colors for Java callers: its colours as packed longs (Color.value), which
 * Java can't read through Colors' own getters (they return the Color value class).
 */
object F_2 {
    @JvmStatic fun a(colors: Any): Long = (colors as Colors).primary.value.toLong()
    @JvmStatic fun background(colors: Any): Long = (colors as Colors).background.value.toLong()
    @JvmStatic fun b(colors: Any): Long = (colors as Colors).error.value.toLong()
    @JvmStatic fun c(colors: Any): Long = (colors as Colors).onBackground.value.toLong()
    @JvmStatic fun e(colors: Any): Long = (colors as Colors).onSurface.value.toLong()
    @JvmStatic fun f(colors: Any): Long = (colors as Colors).secondaryVariant.value.toLong()
    @JvmStatic fun h(colors: Any): Long = (colors as Colors).surface.value.toLong()
    @JvmStatic fun i(colors: Any): Boolean = (colors as Colors).isLight
}
