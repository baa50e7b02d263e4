/*
 * Uploads a content URI to a conversation as a multipart "file" part, wrapped in
 * ContentUriRequestBody with the progress listener, then parses the server's reply into a map.
 */
package app.sync3

import android.content.Context
import android.net.Uri
import app.media.ContentUriRequestBody
import okhttp3.MultipartBody
import progress.ProgressListener

class MediaUploadTask(
  private val context: Context,
  private val uri: Uri,
  private val progressListener: ProgressListener,
  private val fileName: String?,
  private val client: ConversationRepository,
  private val conversationId: String,
  private val deleteSource: Boolean
) {
  suspend operator fun invoke(): Map<String, Any>? {
    val contentResolver = context.contentResolver
    val body = ContentUriRequestBody(contentResolver, uri, progressListener)
    // The part's file name is fileName when given, otherwise the URI's last path segment.
    val part = MultipartBody.Part.createFormData("file", fileName ?: uri.lastPathSegment, body)
    val response = client.getConversationApi().uploadMedia(conversationId, part)
    if (response != null) {
      // As in ImageUploadTask, deletion happens before the reply is parsed.
      if (deleteSource) {
        context.contentResolver.delete(uri, null, null)
      }
      return runCatching {
        client.jsonMapper.fromJson(response) as Map<String, Any>
      }.getOrNull()
    }
    return null
  }
}
