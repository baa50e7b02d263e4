/*
 * Checks that the app's file provider maps a file under cacheDir/documents and one in filesDir to
 * content uris under the cache and files roots.
 */
package app.media4

import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileProviderPathsTest {
    @Test
    fun downloadedDocumentsAndCapturesAreSharedThroughTheAppsProvider() {
        // as DownloadOpenCoroutine opens cacheDir/documents/<name> and the capture launcher a
        // file in app storage
        val context = RuntimeEnvironment.getApplication()
        // The file is never written, since the uri comes from its path alone.
        val document = File(File(context.cacheDir, "documents"), "Report_q3.pdf")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", document)
        // Authority, then the cache root's name, then the path below cacheDir.
        assertEquals("content://com.renmetix.tzorg.fileprovider/cache/documents/Report_q3.pdf", uri.toString())
        val capture = File(context.filesDir, "capture.jpg")
        // Only the path is compared, so this holds whatever the authority is.
        assertEquals("/files/capture.jpg", FileProvider.getUriForFile(context, context.packageName + ".fileprovider", capture).path)
    }
}
