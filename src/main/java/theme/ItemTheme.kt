package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.style.StyleResolver
import style.LocalItemStyle

/** Composes a list item's [content] with the item's style as [LocalItemStyle]. */
@Composable
fun ItemTheme(style: StyleResolver, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalItemStyle provides style, content = content)
}
