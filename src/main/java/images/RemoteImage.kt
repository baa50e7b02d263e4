package images

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The Glide request of one [RemoteImage], as its transform adjusts it. */
class ImageRequest(val builder: RequestBuilder<Drawable>) {
    /** Rounds the image's corners by radius pixels. */
    fun roundedCorners(radius: Int): ImageRequest = ImageRequest(builder.transform(RoundedCorners(radius)))
}

/** An image loaded from url by Glide; transform adjusts the request before it runs. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RemoteImage(
    url: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    transform: (ImageRequest) -> ImageRequest = { it },
) {
    GlideImage(
        url, contentDescription, modifier, alignment, contentScale,
        colorFilter = colorFilter,
        requestBuilderTransform = { transform(ImageRequest(it)).builder },
    )
}
