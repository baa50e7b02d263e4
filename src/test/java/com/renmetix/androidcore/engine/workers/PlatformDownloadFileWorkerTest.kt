/*
 * Runs PlatformDownloadFileWorker against the test backend. A backend article is saved under a
 * given file name. Its content URI comes back as output, and its text is read from the documents
 * folder in the app's cache directory. A link the backend answers as missing ends in a failure
 * that returns the source and file name. FileProvider's cache is cleared first.
 */
package com.renmetix.androidcore.engine.workers

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.work.ListenableWorker

import androidx.work.workDataOf
import backend.ConfiguredBackend
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlatformDownloadFileWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    /**
     * Every download uses the same file name, so both the success and the failure below report
     * download.json.
     */
    private fun download(url: String) = ConfiguredBackend.runWorker(PlatformDownloadFileWorker::class.java,
        workDataOf("SOURCE_URI" to url, "DESTINATION_FILENAME" to "download.json", "USE_PROXY" to false))

    @Test
    fun aFileIsDownloadedIntoTheDocumentsAndAMissingOneFails() {
        ConfiguredBackend.signIn()
        // A fresh process's FileProvider: the path roots it caches per authority are those of an earlier test's app.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val base = ConfiguredBackend.backend.settings().getValue("com.renmetix.tzorg.platform.loopback.baseUrl")
        val done = download(base + "v2/content/article/101")
        assertTrue("$done", done is ListenableWorker.Result.Success)
        // Only the URI's last path segment is compared, not its authority or the path before it.
        assertEquals("download.json", Uri.parse(done.outputData.getString("FILE_URI")).lastPathSegment)
        // The file is read straight from cacheDir/documents, the folder that the returned URI
        // should resolve to.
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "documents/download.json").readText()
        assertTrue(text, text.contains("New bridge opens"))
        // Data equality compares every key, so this also checks that a failure carries neither
        // FILE_URI nor the USE_PROXY flag from the input.
        assertEquals(ListenableWorker.Result.failure(workDataOf("SOURCE_URI" to base + "media/404", "DESTINATION_FILENAME" to "download.json")), download(base + "media/404"))
    }
}
