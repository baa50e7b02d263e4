package app.channel

import app.version2.DialogHelper
import data.LogListClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * A member of a library class that the recovered SyncJob carried beside the app's sync jobs,
 * moved here unchanged: the certificate-transparency library's log-list download (log_list.zip),
 * over its log-list client under shrunk names. No project file calls it; the certificate
 * transparency check is a stand-in (README). This file does not compile and stays out of the build.
 */
class SyncJobLibraryParts {

    suspend fun fetchLogList(dialog: DialogHelper): Response {
        val pickModeEffect = dialog.logSource as LogListClient
        // no-cache and no-store force a fresh download that is not kept. Max-Size is 2097152
        // bytes, which is 2 × 1024 × 1024, or 2 MiB.
        val request = Request.Builder()
            .url(
                (pickModeEffect.baseUrl as String).toHttpUrl().newBuilder()
                    .addPathSegment("log_list.zip")
                    .build()
            )
            .cacheControl(CacheControl.Builder().noCache().noStore().build())
            .addHeader("Max-Size", 2097152L.toString())
            .build()
        // Both casts throw ClassCastException if the source or client has another type. Reading
        // the Lazy's value builds the client on the caller's thread, before the switch to IO.
        val call = ((pickModeEffect.httpClient as Lazy<*>).value as OkHttpClient).newCall(request)
        // execute() blocks, so it runs on the IO dispatcher. The caller owns the Response and must
        // close it.
        return withContext(Dispatchers.IO) {
            call.execute()
        }
    }

}
