/*
 * Runs DownloadOpenCoroutine with two URIs, a nullable context and a save-previous-mode flag on
 * the IO dispatcher.
 */
package app.media4

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveUriJob(
    uri: Uri,
    src: Uri,
    context: Context?,
    savePreviousMode: Boolean
) {
    // The unchecked cast lets the coroutine object serve directly as withContext's block.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO,
        DownloadOpenCoroutine(uri, src, context, savePreviousMode, null) as suspend CoroutineScope.() -> Unit)
}
