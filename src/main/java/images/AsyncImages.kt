package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * A remote image for compiled composables, which pass every argument and mark the defaulted ones:
 * a [RemoteImage]. The placeholder is not drawn while the image loads.
 */
object AsyncImages {
    @JvmStatic
    @Composable
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        placeholder: Any? = null,
        colorFilter: ColorFilter? = null,
    ) {
        RemoteImage(model, contentDescription, modifier, alignment, contentScale, colorFilter)
    }
}
