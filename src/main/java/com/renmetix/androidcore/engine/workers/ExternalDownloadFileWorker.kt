package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.workers.ExternalDownloadFileWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalDownloadFileWorker(@JvmField val appContext: Context, @JvmField val workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
  /**
   * Runs on the IO dispatcher, and the result of externalDownloadFile becomes the worker result.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) { externalDownloadFile() }

  /**
   * The download itself, the body that ExternalDownloadFileWork holds; it runs without suspending.
   * Named g where ExternalDownloadFileContinuation resumes it.
   */
  @JvmName("g")
  suspend fun externalDownloadFile(): Result = ExternalDownloadFileWork(this, null).invokeSuspend(Unit) as Result
}
