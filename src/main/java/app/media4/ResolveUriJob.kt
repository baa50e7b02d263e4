package app.media4

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveUriJob(
    uri: Uri,
    src: Uri,
    context: Context?,
    savePreviousMode: Boolean
) {
    withContext(Dispatchers.IO) {
        DownloadOpenCoroutine(uri, src, context, savePreviousMode)
    }
}
