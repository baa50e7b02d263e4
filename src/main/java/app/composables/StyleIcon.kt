@file:JvmName("StyleIconKt")

package app.composables

import androidx.compose.foundation.Image
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import app.style.IconSource
import app.style.LocalImageResource
import java.util.Locale

/**
 * A bundled icon (its image file is the constant's name in lower case) drawn in [tint], the
 * content colour unless given. An icon whose image is missing draws nothing.
 */
@Composable
fun StyleIcon(
    icon: IconSource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    val context = LocalContext.current
    val drawable = remember(icon) {
        LocalImageResource(icon.name.lowercase(Locale.ROOT), null).loadDrawable(context)
    } ?: return
    Image(drawable.toBitmap().asImageBitmap(), contentDescription, modifier, colorFilter = ColorFilter.tint(tint))
}
