package avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.LocalImageResource
import images.ImageRequest
import images.RemoteImage

/**
 * A profile's avatar: the picture at imageUrl cropped to a circle of size dp, with the style's
 * image (the avatar fallback) while it loads, when it fails and when there is no picture; onClick,
 * when given, makes the image clickable. An unavailable profile gets a badge of spacing dp at the
 * bottom end, in the theme's error colour with a surface-coloured ring.
 */
@Composable
fun ProfileAvatar(
    imageUrl: String?,
    showUnavailable: Boolean,
    modifier: Modifier = Modifier,
    style: LocalImageResource? = null,
    size: Int = 48,
    spacing: Dp = 12.dp,
    onClick: (() -> Unit)? = null,
) {
    val placeholder = style?.getDrawable(LocalContext.current)
    val imageModifier = Modifier.size(size.dp).clip(CircleShape)
        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    Box(modifier.size(size.dp)) {
        if (imageUrl != null) {
            RemoteImage(imageUrl, "profile image", imageModifier, contentScale = ContentScale.Crop,
                transform = { ImageRequest(it.builder.placeholder(placeholder).error(placeholder)) })
        } else if (placeholder != null) {
            RemoteImage(placeholder, null, imageModifier, contentScale = ContentScale.Crop)
        }
        if (showUnavailable) {
            Box(
                Modifier.align(Alignment.BottomEnd).size(spacing)
                    .border(1.dp, MaterialTheme.colors.surface, CircleShape)
                    .background(MaterialTheme.colors.error, CircleShape)
            )
        }
    }
}
