package com.renmetix.androidcore.engine.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.workers.postArticle
import com.renmetix.androidcore.engine.database.CoreDatabase
import network.jsonValue
import kotlinx.coroutines.coroutineScope
import media.VideoCompressor
import retrofit2.HttpException
import media.MediaDispatcher as VideoUploader
import java.net.SocketTimeoutException

class ReporterWorker(val appContext: Context, private val workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result = coroutineScope {
    // A reporter post (REQUEST_BODY, as buildReporterPostRequest enqueues it) is posted with its
    // media; any other input is a single video upload.
    if (inputData.getString("REQUEST_BODY") != null) return@coroutineScope postArticle(this@ReporterWorker)
    try {
      // The returned map is ignored, so an early null return such as a missing url still counts as
      // success.
      uploadVideo(inputData.keyValueMap, VideoUploader())
      Result.success()
    } catch (e: Exception) {
      mapFailure(e, inputData.getString("ARTICLE_ID"))
    }
  }

  /**
   * Removes the local copies of the post that PostArticle stored before the upload (their workUUID
   * is this work's id); postArticle calls it once the server has accepted the article.
   */
  suspend fun removePendingPosts(database: CoreDatabase) {
    val articleDao = database.articleDao()
    articleDao.deleteArticles(articleDao.getChannelArticlesForUploadWorkId(id.toString()))
  }

  fun mapFailure(e: Exception, entityId: String?): Result {
    // Only the wrapped cause is classified, for example an HttpException thrown inside the upload.
    val httpException = e.cause as? HttpException
    return if (httpException != null) {
      val code = httpException.code()
      return when {
        // 5xx responses are retried, 498 fails with output data, and any other code fails without
        // data.
        code in 500..599 -> Result.retry()
        code == 498 -> {
          // Report the error code together with the article it belongs to
          Result.failure(workDataOf(
            "ERROR_CODE" to code,
            "ARTICLE_ID" to entityId
          ))
        }
        else -> Result.failure()
      }
    }
    else if (e.cause is SocketTimeoutException)
      Result.retry()
    else Result.failure()
  }

  private suspend fun uploadVideo(params: Map<String, Any?>, uploader: VideoUploader): Map<String, Any?>? {
    // A missing flag defaults to false, so the source media is kept.
    val deleteMediaAfterUpload = jsonValue("deleteMediaAfterUpload", params, true).get(Boolean::class.javaObjectType, false) ?: false
    var localUri: Uri? = null
    val url = jsonValue("url", params, true).get(String::class.java, false) ?: return null
    val uri = Uri.parse(url) ?: return null
    val vimeoAddInId = jsonValue("vimeoAddInId", params, true).get(String::class.java, false) ?: return null
    try {
      // Missing dimensions are passed to the compressor as 0.
      val width = jsonValue("w", params, true).asInt() ?: 0
      val height = jsonValue("h", params, true).asInt() ?: 0
      localUri = VideoCompressor.compress(appContext, uri, width, height, deleteMediaAfterUpload)
      val compressedUri = localUri ?: return null
      return uploader.upload(appContext, compressedUri, vimeoAddInId)
    } catch (e: Throwable) {
      // Remove the prepared local copy when the upload fails
      if (localUri != null) {
        appContext.contentResolver.delete(localUri!!, null, null)
      }
      // Rethrowing lets doWork turn the error into retry or failure.
      throw e
    }
  }
}
