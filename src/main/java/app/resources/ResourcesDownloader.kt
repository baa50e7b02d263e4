/*
 * Downloads a resources zip from an HttpUrl and hands the stream to the DataHolder for extraction,
 * but only when resource.d.K0 returns true for a fixed host name. A failed check, or any error
 * while fetching or extracting, is logged and not rethrown.
 */
package app.resources

import Pc.K0
import android.util.Log
import java.io.InputStream
import okhttp3.HttpUrl
import kotlinx.coroutines.CoroutineScope
import app.config.ServiceFactory
import parsing.UrlParser
import app.article2.DataHolder

class ResourcesDownloader(
    private val resource: HttpUrl,
    private val installer: DataHolder,
) {
    suspend operator fun CoroutineScope.invoke(): Any {
        if (!resource.d.K0("resources.example", false)) {
            // This returns the Int from Log.e, not Unit, which is why the method's return type is
            // Any.
            return Log.e("ResourcesInstaller", "Resources url error - unknown host: $resource")
        }

        return try {
            val stream: InputStream =
                UrlParser.fetch(installer.serviceFactory as ServiceFactory, resource).g().K()
            installer.extractZip(stream)
            Unit
        } catch (t: Throwable) {
            // The catch also returns the Log.e value, so callers see either Unit on success or an
            // Int after an error.
            Log.e("ResourcesInstaller", "Error downloading resources", t)
        }
    }
}
