/*
 * Parses a URI string and fetches its content through the lazily created media client, keeping the
 * source; a null parse result gives null.
 */
package app.workers

import android.net.Uri
import app.media.MediaClientHolder
import com.renmetix.androidcore.engine.workers.ReporterWorker

private suspend inline fun ReporterWorker.resolveUri(uri: String, mediaClientHolder: Lazy<MediaClientHolder>): Map<String, Any?>? {
    val parsedUri = Uri.parse(uri) ?: return null
    return mediaClientHolder.value.fetchContent(
        uri = parsedUri,
        context = appContext,
        deleteAfterUpload = false
    )
}
