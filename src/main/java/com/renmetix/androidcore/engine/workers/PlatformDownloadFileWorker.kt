/*
 * Downloads one file over HTTP with OkHttp into the app cache and hands back its content URI as
 * work output. A notification shows progress while the download runs.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.analytics.LocalNotificationHelper
import app.config.ProgressInterceptor
import app.notify.LocalNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import progress.ProgressListener
import java.io.File

class PlatformDownloadFileWorker(private val appContext: Context, private val workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) { platformDownloadFile() }

  /**
   * The download (named g where PlatformDownloadFileContinuation resumes it): SOURCE_URI goes into
   * the cache's documents folder as DESTINATION_FILENAME, where DownloadOpenCoroutine looks for it,
   * under a progress notification whose id is the work id's hash (ArticleDetailViewModel cancels
   * it); the file's content URI is the output FILE_URI. Server errors retry.
   */
  @JvmName("g")
  suspend fun platformDownloadFile(): Result {
    val input = workerParams.inputData
    val source = input.getString("SOURCE_URI")
    // If the name is missing the file is saved as "temp". The output data still echoes the raw
    // value, which can be null.
    val name = input.getString("DESTINATION_FILENAME") ?: "temp"
    // This failure payload is built once, so every failure path echoes the same input.
    val failure = workDataOf("SOURCE_URI" to source, "DESTINATION_FILENAME" to input.getString("DESTINATION_FILENAME"))
    // Without a source the work fails before any notification is shown.
    if (source == null) return Result.failure(failure)
    val notificationHelper = LocalNotificationHelper(appContext)
    // This is the same id that the error paths cancel.
    val notification = LocalNotification(id.hashCode(), "Downloading", name, null, 0, true)
    notificationHelper.showLocalNotification(notification)
    val client = OkHttpClient.Builder()
      .addInterceptor(ProgressInterceptor(ProgressListener(name, this, notification, notificationHelper, 1)))
      .build()
    try {
      // execute blocks the thread, which is fine on the IO dispatcher. use closes the response on
      // every return.
      client.newCall(Request.Builder().url(source).build()).execute().use { response ->
        if (!response.isSuccessful) {
          notificationHelper.notificationManager.cancel(id.hashCode())
          // A 5xx response retries, for example 503. Any other error, such as 404, fails.
          return if (response.code in 500..599) Result.retry() else Result.failure(failure)
        }
        // mkdirs does nothing if the folder already exists. The output stream truncates an
        // existing file of the same name.
        val file = File(File(appContext.cacheDir, "documents").apply { mkdirs() }, name)
        file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        // getUriForFile throws if no provider with this authority covers the folder. The catch
        // below turns that into a failure.
        val uri = FileProvider.getUriForFile(appContext, appContext.packageName + ".fileprovider", file)
        notificationHelper.updateLocalNotification(LocalNotification.copy(notification, "Download completed", name, null, 0, 65))
        return Result.success(workDataOf("SOURCE_URI" to source, "DESTINATION_FILENAME" to input.getString("DESTINATION_FILENAME"), "FILE_URI" to uri.toString()))
      }
    } catch (e: Exception) {
      notificationHelper.notificationManager.cancel(id.hashCode())
      return Result.failure(failure)
    }
  }
}
