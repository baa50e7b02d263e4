package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalDownloadFileWorker(private val appContext: Context, private val workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
  /**
   * Runs on the IO dispatcher, and the result of externalDownloadFile becomes the worker result.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) { externalDownloadFile() }
}
