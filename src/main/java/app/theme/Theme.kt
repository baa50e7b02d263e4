package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.StyleKey
import app.style.StyleResolver

/**
 * The app's Material theme over a screen's style: Material's light or dark colours, following the
 * system unless told, with the colours that the style sets: its theme colour as primary and
 * secondary variant, its background as background and surface, its text colour on both.
 */
@Composable
fun AppTheme(style: StyleResolver, darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val base = if (darkTheme) darkColors() else lightColors()
    fun color(key: StyleKey) = style.getParsedColorProperty(key)?.let { Color(it) }
    val theme = color(StyleKey.THEME_COLOR)
    val background = color(StyleKey.BACKGROUND_COLOR)
    val text = color(StyleKey.TEXT_COLOR)
    MaterialTheme(
        colors = base.copy(
            primary = theme ?: base.primary,
            secondaryVariant = theme ?: base.secondaryVariant,
            background = background ?: base.background,
            surface = background ?: base.surface,
            onBackground = text ?: base.onBackground,
            onSurface = text ?: base.onSurface
        ),
        content = content
    )
}
