/*
 * Re-encodes an image from a content URI and uploads it to a conversation. The bitmap is loaded
 * with its orientation applied, compressed as PNG or JPEG, and sent as a multipart "media" part
 * named after the URI's last path segment. The server's reply is then parsed into a map.
 */
package app.sync3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.media4.MediaUtilsKt.loadOrientedBitmap
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.internal.checkOffsetAndCount
import java.io.ByteArrayOutputStream

class ImageUploadTask(
  private val appContext: Context,
  private val uri: Uri,
  private val client: ConversationRepository,
  private val conversationId: String,
  private val deleteSource: Boolean
) {
  suspend operator fun invoke(): Map<String, Any>? {
    val ctx = appContext
    val contentResolver = ctx.contentResolver
    val contentType = contentResolver.getType(uri) ?: return null
    val bitmap = loadOrientedBitmap(ctx, uri) ?: return null
    val byteStream = ByteArrayOutputStream()
    val mediaType = contentType.toMediaType()
    // Example: image/webp has subtype webp, so it is re-encoded as JPEG and labelled image/jpeg.
    // Quality 60 matters only for JPEG, since PNG is lossless and ignores it.
    if (mediaType.subtype == "png")
      bitmap.compress(Bitmap.CompressFormat.PNG, 60, byteStream)
    else
      bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteStream)
    val bytes = byteStream.toByteArray()
    checkOffsetAndCount(bytes.size.toLong(), 0, bytes.size.toLong())
    // The part is labelled with the encoded image's MIME type and sized from the encoded bytes.
    val requestBody = bytes.toRequestBody(
      if (mediaType.subtype == "png") mediaType else "image/jpeg".toMediaType(), 0, bytes.size)
    val multipartPart = MultipartBody.Part.createFormData("media", uri.lastPathSegment, requestBody)
    val response = client.conversationApi.uploadMedia(conversationId, multipartPart)
    if (response != null) {
      // The source is deleted as soon as the server replies and before parsing, so it is gone even
      // if the reply doesn't parse.
      if (deleteSource) {
        ctx.contentResolver.delete(uri, null, null)
      }
      return runCatching {
        client.jsonMapper.fromJson(response) as Map<String, Any>
      }.getOrNull()
    }
    return null
  }
}
