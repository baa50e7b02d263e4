package media

import android.content.Context
import android.net.Uri
import app.media4.MediaCopyCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the video compression that MediaCopyCoroutine does on the IO dispatcher: the video at the
 * uri, fitted to width x height, as a FileProvider uri of a new copy in the media cache; null when
 * any step fails.
 */
object VideoCompressor {
    @Suppress("UNCHECKED_CAST")
    suspend fun compress(context: Context, uri: Uri, width: Int, height: Int, deleteOriginal: Boolean): Uri? =
        withContext(Dispatchers.IO, MediaCopyCoroutine(context, uri, width, height, deleteOriginal, null) as suspend CoroutineScope.() -> Any?) as Uri?
}
