/*
 * Asks the worker for its foreground info and stores it in the holder.
 */
package app.work

import androidx.work.CoroutineWorker

internal suspend fun ForegroundInfoJob(foregroundInfoHolder: ForegroundHolder, worker: CoroutineWorker) {
    val foregroundInfo = worker.getForegroundInfo()
    foregroundInfoHolder.info.set(foregroundInfo)
}
