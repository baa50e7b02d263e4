package P

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Material's Text for the compiled Java callers, which pass the composer, the changed flags and
 * the default-argument mask of Text's own parameters themselves (bit 1 modifier, 2 color, 3 font
 * size, 16 style). The callers give only the text, a modifier and a style; the other parameters
 * keep Text's defaults.
 */
object B2_2 {
    @JvmStatic
    fun b(
        text: String?,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text.orEmpty(),
                if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (mask and 8 != 0) TextUnit.Unspecified else g1.TextUnits.box(fontSize) as TextUnit,
                style = if (mask and 0x10000 != 0 || style == null) LocalTextStyle.current else style
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
