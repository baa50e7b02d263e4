package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

/**
 * The read-more widget's mode line in Glance (ComposeContentLambda kind 7) for its Java caller:
 * the text across the widget's width, padded 8 dp, at 15 sp in the theme's primary colour and
 * starting at the leading edge; a tap runs [onClick].
 */
object ReadMoreText {
    @JvmStatic
    @Composable
    fun show(text: String, onClick: () -> Unit) {
        Text(
            text,
            GlanceModifier.fillMaxWidth().clickable(onClick).padding(8.dp),
            TextStyle(color = GlanceTheme.colors.primary, fontSize = 15.sp, textAlign = TextAlign.Start),
        )
    }
}
