package style

import androidx.compose.runtime.staticCompositionLocalOf
import app.style.StyleResolver

/** The style of the list item being composed; each item's composables cast it to their own style class. */
val LocalItemStyle = staticCompositionLocalOf<StyleResolver?> { null }

/** The style of the list (grid) screen being composed, which its footer and rows read. */
val LocalGridStyle = staticCompositionLocalOf<StyleResolver?> { null }
