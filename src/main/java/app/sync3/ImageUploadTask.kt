package app.sync3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.media4.loadOrientedBitmap
import com.bumptech.glide.e_2
import http.MediaRequestBody
import http.MediaType
import httpinternal.RangeChecks
import parcel.ParcelHelper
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
    // Returns null before encoding when the resolver has no MIME type for the URI or no bitmap can
    // be loaded.
    val contentType = contentResolver.getType(uri) ?: return null
    val bitmap = loadOrientedBitmap(ctx, uri) ?: return null
    val byteStream = ByteArrayOutputStream()
    val pattern = MediaType.pattern
    val mediaType = ParcelHelper.toMediaType(contentType)
    // PNG input stays PNG and every other type is re-encoded as JPEG; the quality of 60 only
    // affects JPEG.
    if (mediaType.subtype == "png")
      bitmap.compress(Bitmap.CompressFormat.PNG, 60, byteStream)
    else
      bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteStream)
    val bytes = byteStream.toByteArray()
    RangeChecks.checkOffsetAndCount(bytes.size, 0, bytes.size)
    // The part is labelled with the resolver's MIME type and sized from the encoded bytes.
    val requestBody = MediaRequestBody(mediaType, bytes.size, bytes)
    val multipartPart = e_2.j("media", uri.lastPathSegment, requestBody)
    val response = client.conversationApi.uploadMedia(conversationId, multipartPart)
    // A null response counts as a failed upload and leaves the source in place.
    if (response != null) {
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
