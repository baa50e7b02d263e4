package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import app.media4.MediaUtilsKt
import com.renmetix.androidcore.engine.media.upload.ImageMediaUploadRequestBody
import kotlinx.coroutines.CoroutineScope
import reporter.ArticleRepository
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation

/**
 * The image upload that MediaClientHolder.fetchContent runs on the IO dispatcher. The image behind
 * [uri] is turned upright (its Orientation tag) and encoded again as the conversation uploads do
 * (PNG stays PNG, any other type becomes JPEG at quality 60), then sent base64-encoded to the
 * reporter API's media upload under the magazine's base URL. The answer (the stored image: url, w,
 * h) is read with the holder's map adapter. Null when the resolver knows no MIME type for the URI
 * or no image can be decoded from it. The source is never deleted here: the reporter worker deletes
 * the files it queued once the whole post has succeeded.
 */
class LayoutType(
    private val uri: Uri,
    private val context: Context,
    private val owner: MediaClientHolder,
    @Suppress("UNUSED_PARAMETER") deleteAfterUpload: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Map<String, Any?>? {
        val contentType = context.contentResolver.getType(uri) ?: return null
        val bitmap = MediaUtilsKt.loadOrientedBitmap(context, uri) ?: return null
        val bytes = ByteArrayOutputStream()
        val png = contentType == "image/png"
        bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 60, bytes)
        val body = ImageMediaUploadRequestBody(
            Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP),
            if (png) contentType else "image/jpeg"
        )
        val baseUrl = owner.repository.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
        val response = owner.client.createService(ArticleRepository::class.java, baseUrl).uploadMedia(body)
        @Suppress("UNCHECKED_CAST")
        return owner.dispatcher.fromJson(response.string()) as Map<String, Any?>?
    }
}
