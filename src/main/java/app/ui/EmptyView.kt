package app.ui

import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.style.LocalImageResource
import app.style.StyleResolver
import app.style.composeTextStyle
import app.ui.util.ViewUtils

/**
 * A screen's empty state: its illustration above its message, centred, the message in the
 * style's body text style.
 */
@Composable
fun EmptyView(image: LocalImageResource?, message: String?, style: StyleResolver) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (image != null) {
            AndroidView({ ImageView(it) }, update = { ViewUtils.setImage(it, image, null) })
        }
        if (message != null) {
            Text(message, style = composeTextStyle(style.bodyStyle), textAlign = TextAlign.Center)
        }
    }
}
