package app.ui

import android.widget.ImageView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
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
 * style's body text style. It takes a vertical drag, though it has nothing to scroll, and hands it
 * on, so that a pull to refresh around it (the agenda's RefreshFragment) still refreshes.
 */
@Composable
fun EmptyView(image: LocalImageResource?, message: String?, style: StyleResolver) {
    Column(
        Modifier.fillMaxSize().scrollable(rememberScrollState(), Orientation.Vertical, reverseDirection = true).padding(32.dp),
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
