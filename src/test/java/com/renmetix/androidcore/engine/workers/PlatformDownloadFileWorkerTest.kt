package com.renmetix.androidcore.engine.workers

import android.net.Uri
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import backend.ConfiguredBackend
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

    /** Runs the download of [url] as WorkManager runs it: the worker made by the default factory, with the input MediaHelpers.enqueueDownload gives. */
    private fun download(url: String): ListenableWorker.Result {
        val done = ResolvableFuture.create<Void>().apply { set(null) }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), workDataOf("SOURCE_URI" to url, "DESTINATION_FILENAME" to "download.json", "USE_PROXY" to false),
            listOf(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO, WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> done }, { _, _, _ -> done })
        val worker = Configuration.Builder().build().workerFactory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), PlatformDownloadFileWorker::class.java.name, params)
        return runBlocking { (worker as CoroutineWorker).doWork() }
    }

    @Test
    fun aFileIsDownloadedIntoTheDocumentsAndAMissingOneFails() {
        ConfiguredBackend.signIn()
        // A fresh process's FileProvider: the path roots it caches per authority are those of an earlier test's app.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val base = ConfiguredBackend.backend.settings().getValue("com.renmetix.tzorg.platform.loopback.baseUrl")
        val done = download(base + "v2/content/article/101")
        assertTrue("$done", done is ListenableWorker.Result.Success)
        assertEquals("download.json", Uri.parse(done.outputData.getString("FILE_URI")).lastPathSegment)
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "documents/download.json").readText()
        assertTrue(text, text.contains("New bridge opens"))
        assertEquals(ListenableWorker.Result.failure(workDataOf("SOURCE_URI" to base + "media/404", "DESTINATION_FILENAME" to "download.json")), download(base + "media/404"))
    }
}
