/*
 * Sends the given map through sendReport using the lazily created reporter client and returns its
 * result unchanged.
 */
package app.workers

import app.media.ReporterClient
import com.renmetix.androidcore.engine.workers.ReporterWorker

private suspend inline fun ReporterWorker.uploadMap(map: Map<String, Any?>, reporterClient: Lazy<ReporterClient>): Any? {
    val client = reporterClient.value
    return sendReport(map, client)
}
