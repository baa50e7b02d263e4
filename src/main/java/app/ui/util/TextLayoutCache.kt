package app.ui.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * What a text layout was resolved for: direction, resolved style, density and font resolver.
 * The last one built is shared with callers that have no matching entry of their own.
 */
class TextLayoutCache(
    val layoutDirection: LayoutDirection,
    val style: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
) {
    companion object {
        @JvmStatic
        var last: TextLayoutCache? = null
    }
}
