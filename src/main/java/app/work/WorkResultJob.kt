package app.work

import androidx.work.CoroutineWorker

internal suspend fun WorkResultJob(worker: CoroutineWorker) {
    // Any failure, including one while publishing the result, completes the future exceptionally.
    try {
        val result = worker.doWork()
        // Only reached when doWork returns, and its result settles the completer.
        worker.completer.set(result)
    } catch (t: Throwable) {
        worker.completer.setException(t)
    }
}
