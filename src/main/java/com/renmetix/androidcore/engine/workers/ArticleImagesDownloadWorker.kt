/*
 * Downloads article images as background work on the IO dispatcher through ArticleImagesDownload.
 * It also builds the ForegroundInfo that WorkManager asks for when it runs this work in the
 * foreground.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.notify.LocalNotification
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.LocalNotificationHelper
import app.workers.ArticleImagesDownload

class ArticleImagesDownloadWorker(appContext: Context, val workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) { ArticleImagesDownload() }

  /** The download itself (ArticleImagesDownload), named g where ArticleImagesDownloadContinuation resumes it. */
  @JvmName("g")
  suspend fun imagesDownload(): Result = ArticleImagesDownload()

  override suspend fun getForegroundInfo(): ForegroundInfo {
    // The id is the hash of the work request's UUID, so the same request always maps to the same
    // notification id.
    val id = workerParams.id.hashCode()
    // The last flag shows the notification with a progress bar.
    val notification = LocalNotificationHelper(applicationContext).buildNotification(LocalNotification(id, applicationContext.resources.getString(R.string.offline_mode_download_notification_message), "", null, 0, true))
    return ForegroundInfo(id, notification)
  }
}
