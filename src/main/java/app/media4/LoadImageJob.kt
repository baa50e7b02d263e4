package app.media4

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.style.LocalImageResource
import com.renmetix.androidcore.android.CircularImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadImageJob(
    imageUri: LocalImageResource,
    imageView: ImageView,
    placeholderResource: Int?,
    diameter: String
) {
    // Fetch image according to ImageView subclass.
    val resource = if(imageView is CircularImageView) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO,
            CircularBitmapLoader(imageUri, imageView as ImageView, placeholderResource, diameter, null)
                as suspend CoroutineScope.() -> Drawable?)
    }
    else {
        val drawable = imageUri.loadDrawable(imageView.context)
        if(drawable != null) {
            // Save the non-circular drawable on the cache.
            synchronized(bitmapCache) {
                bitmapCache.put(diameter, drawable as BitmapDrawable)
            }
        }
        // Apply color tint if given, on a mutated copy, so the cached drawable stays untinted.
        if (drawable != null && placeholderResource != null)
            drawable.constantState!!.newDrawable().mutate().apply { setTint(placeholderResource) }
        else drawable
    }

    // Apply the drawable on the main thread.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main,
        ImageTransitionCoroutine(imageView, resource, imageUri, null) as suspend CoroutineScope.() -> Unit)
}

/** Loads an image into a view off the cache, as a coroutine block; the size is not used yet. */
class LoadImageJob(
    val image: LocalImageResource,
    val imageView: ImageView,
    val tint: Int?,
    val cacheKey: String,
    val size: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadImageJob(image, imageView, tint, cacheKey)
}
