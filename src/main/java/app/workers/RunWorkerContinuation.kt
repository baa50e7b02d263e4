/*
 * Runs the worker's doWork on the IO dispatcher and suspends the caller until its result returns.
 */
package app.workers

import com.renmetix.androidcore.engine.workers.ReporterWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun ReporterWorker.runWorker() = withContext(Dispatchers.IO) {
    doWork()
}
