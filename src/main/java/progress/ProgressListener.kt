package progress

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.analytics.LocalNotificationHelper
import app.config.ProgressCallback
import app.notify.LocalNotification

/**
 * Reports a transfer's percentage as the worker's progress: an upload (kind 0) as UPLOAD_PROGRESS,
 * a download (kind 1) as DOWNLOAD_PROGRESS beside its SOURCE_URI and DESTINATION_FILENAME, and also
 * on the download's progress notification, which keeps its title and text.
 */
class ProgressListener @JvmOverloads constructor(
    private val fileName: String? = null,
    private val worker: ListenableWorker,
    private val notification: LocalNotification? = null,
    private val notificationHelper: LocalNotificationHelper? = null,
    private val kind: Int = 0
) : ProgressCallback {

    override fun onProgress(current: Int) {
        if (kind == 0) {
            worker.setProgressAsync(workDataOf("UPLOAD_PROGRESS" to current))
            return
        }
        val input = worker.inputData
        worker.setProgressAsync(
            workDataOf(
                "SOURCE_URI" to input.getString("SOURCE_URI"),
                "DESTINATION_FILENAME" to input.getString("DESTINATION_FILENAME"),
                "DOWNLOAD_PROGRESS" to current
            )
        )
        if (notification != null && notificationHelper != null) {
            // 46 keeps the title, text, intent and progress bar, taking only the new percentage.
            notificationHelper.updateLocalNotification(LocalNotification.copy(notification, null, null, null, current, 46))
        }
    }

    override fun onComplete() {
        // The worker posts the final result and its own completion notification.
    }
}
