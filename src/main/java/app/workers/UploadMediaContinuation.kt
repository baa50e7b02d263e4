/*
 * Prepares one media entry for a report. Local media is fetched through the media client and
 * marked as an image. Remote media is returned as it is.
 */
package app.workers

import android.net.Uri
import app.json3.JsonMaps
import app.media.MediaClientHolder
import com.renmetix.androidcore.engine.workers.ReporterWorker

private suspend inline fun ReporterWorker.uploadMedia(media: Map<String, Any?>, metaData: Map<String, Any?>, mediaQueue: MutableList<String>, mediaClientHolder: Lazy<MediaClientHolder>): Map<String, Any?>? {
    // An entry without a url string is dropped by returning null.
    val mediaSourceUri = JsonMaps.lookup("url", media, true).convert(String::class.java, false) ?: return null
    // A missing isLocal counts as remote.
    val isLocal = JsonMaps.lookup("isLocal", media, true).convert(Boolean::class.javaObjectType, false)

    // Only local media needs uploading; remote media is passed on unchanged
    if (isLocal == true) {
        // A missing flag counts as false. When the flag is true, the original url is added to the
        // caller's mediaQueue.
        val deleteMediaAfterUpload = JsonMaps.lookup("deleteMediaAfterUpload", metaData, true).convert(Boolean::class.javaObjectType, false) ?: false

        if (deleteMediaAfterUpload) {
            mediaQueue += mediaSourceUri
        }

        val parsedUri = Uri.parse(mediaSourceUri) ?: return null
        val newMedia = mediaClientHolder.value.fetchContent(
            uri = parsedUri,
            context = appContext,
            deleteAfterUpload = deleteMediaAfterUpload
        )

        // A null fetch result gives null; otherwise type is set to "img" and a read-only copy is
        // returned.
        return (newMedia as? MutableMap<String, Any?>)?.apply {
            put("type", "img")
        }?.toMap()
    }

    return media
}
