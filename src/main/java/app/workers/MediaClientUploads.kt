package app.workers

import android.content.Context
import android.net.Uri
import app.media.LayoutType
import app.media.MediaClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MediaClientHolder.fetchContent in the form the reporter worker's Kotlin calls it: the image
 * upload (LayoutType) on the IO dispatcher, answering the stored image as a map.
 */
suspend fun MediaClientHolder.fetchContent(uri: Uri, context: Context, deleteAfterUpload: Boolean): Map<String, Any?>? =
    withContext(Dispatchers.IO) { LayoutType(uri, context, this@fetchContent, deleteAfterUpload, null).invoke(this) }

/** [fetchContent] under the name the article post calls it as its image uploader. */
suspend fun MediaClientHolder.upload(uri: Uri, context: Context, deleteAfterUpload: Boolean): Map<String, Any?>? =
    fetchContent(uri, context, deleteAfterUpload)
