/*
 * Finds articles that have cover media and a sort value, gathers their images (galleries included)
 * and loads each one through Glide so it ends up in the image cache. With the "showProgress" input
 * set, each load is awaited in turn while a notification and the worker's progress data are
 * updated, and the notification is cancelled at the end. Without it, the loads are only submitted.
 */
package app.workers

import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.workers.ArticleImagesDownloadWorker
import com.renmetix.tzorg.R
import app.article.media.GalleryItem
import app.article.media.ImageItem
import app.article2.ArticleQueryCallable
import app.attachments.ResizingUrlLoader
import app.analytics.LocalNotificationHelper
import app.main.getComponents
import app.media3.MediaHelpers
import app.notify.LocalNotification
import androidx.work.ListenableWorker.Result

/**
 * Fetches the cover images of the sorted articles into the image cache,
 * optionally showing the progress in a notification.
 */
internal suspend fun ArticleImagesDownloadWorker.ArticleImagesDownload(): Result {
    val showProgress = workerParams.inputData.getBoolean("showProgress", false)
    val context = applicationContext
    val articleDao = context.getComponents().database.articleDao()
    
    // The query has no bind arguments, so the statement is acquired with zero parameters.
    val query = app.transaction.SqlQuery.acquire("SELECT id, media FROM article WHERE coverMedia=1 AND sort IS NOT NULL", 0)
    // The query runs inside a transaction (the second argument), and the callable's rows are cast
    // to the article-media list.
    val articles = CoroutinesRoom.execute(
        articleDao.database as CoreDatabase_Impl,
        true,
        CancellationSignal(),
        ArticleQueryCallable(articleDao, query, 25)
    ) as List<app.channelfilter.ArticleMedia>
    
    val media = articles.flatMap {
        val result = MediaHelpers.parseMediaItems(it.media, it.mediaId)
        val allItems = mutableListOf<ImageItem>()
        for (item in result) {
            // Only image items count. A gallery contributes just its image children, and any other
            // item type is dropped.
            when (item) {
                is ImageItem -> allItems.add(item)
                is GalleryItem -> allItems.addAll(item.items.filterIsInstance<ImageItem>())
            }
        }
        allItems
    }
    // When there are no images, the worker succeeds at once and never shows a notification.
    if (media.isEmpty()) return Result.success()
    
    if (showProgress) {
        // The notification id comes from the work request id, so the cancel call at the end
        // removes this same notification.
        val notificationId = workerParams.id.hashCode()

        val notificationHelper = LocalNotificationHelper(context)
        val notification = LocalNotification(
            notificationId,
            applicationContext.resources.getString(R.string.offline_mode_download_notification_message),
            "",
            null,
            0,
            true
        ).also { notificationHelper.showLocalNotification(it) }

        for ((index, mediaItem) in media.withIndex()) {
            // A failed load is swallowed here. That item's progress update is skipped and the loop
            // moves on to the next image.
            runCatching {
                // get() waits for the load to finish before progress is reported for this item.
                Glide.with(applicationContext)
                    .asDrawable()
                    .load(mediaItem.url)
                    .override(mediaItem.width, mediaItem.height)
                    // The screen width in pixels that CoreActivity stores in appServices (updateDisplaySize).
                    .set(ResizingUrlLoader.requestedSizeOption, context.getComponents().appServices.helper as Int? ?: 0)
                    .set(ResizingUrlLoader.includeWidthInKeyOption, false)
                    .submit()
                    .get()

                // Integer percentage of position over the last index. With 5 images, index 2 gives
                // 100*2/4 = 50 and index 4 gives 100. A single image goes straight to 100.
                val downloadProgress = if (media.size > 1) 100 * index / (media.size - 1) else 100
                notificationHelper.updateLocalNotification(LocalNotification.copy(notification, null, null, null, downloadProgress, 46))
                // "index" is reported 1-based next to "total". For example, the third of 5 images
                // reports index 3, total 5.
                setProgressAsync(
                    workDataOf(
                        "tag" to "ArticleImagesDownloadWorker",
                        "DOWNLOAD_PROGRESS" to downloadProgress,
                        "index" to index + 1,
                        "total" to media.size
                    )
                )
            }
        }
        notificationHelper.notificationManager.cancel(notificationId)
    } else {
        // Loads are submitted without waiting, so the worker can return success before they
        // finish. This branch also does not set includeWidthInKeyOption to false as the progress
        // branch does.
        for (mediaItem in media) {
            Glide.with(applicationContext)
                .asDrawable()
                .load(mediaItem.url)
                .override(mediaItem.width, mediaItem.height)
                .set(ResizingUrlLoader.requestedSizeOption, context.getComponents().appServices.helper as Int? ?: 0)
                .submit()
        }
    }
    return Result.success()
}
