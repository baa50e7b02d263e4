package inbox

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.main.getComponents
import com.renmetix.androidcore.engine.workers.ArticleImagesDownloadWorker

/**
 * The offline-mode image store: keeps the cover images of the sorted articles in the image cache by
 * queueing ArticleImagesDownloadWorker under the tag that the offline-mode settings screen
 * watches. CoreApplication builds it (ReadyHelper.fileStorage); MainViewModel runs it after each
 * refresh of the app's features.
 */
class MediaHolder(private val context: Context) {

    /** Queues a silent download when offline mode is on, on Wi-Fi only unless mobile data is allowed. */
    suspend fun run() {
        val preferences = context.getComponents().notificationHelper.getPreferencesOrDefault()
        if (preferences.airplaneModeEnabled) {
            schedule(context, if (preferences.airplaneModeOverCellular) ANY_NETWORK else UNMETERED_ONLY, false)
        }
    }

    companion object {
        /** The tag of the download work, which the offline-mode screen observes. */
        const val TAG = "ARTICLE_IMAGES_DOWNLOAD"
        /** Network modes: any connection, or unmetered (Wi-Fi) only. */
        const val ANY_NETWORK = 2
        const val UNMETERED_ONLY = 3

        /**
         * Replaces any queued download with one that runs on the given network mode; with
         * [showProgress] the worker shows its progress in a notification.
         */
        @JvmStatic
        fun schedule(context: Context, networkMode: Int, showProgress: Boolean) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(if (networkMode == ANY_NETWORK) NetworkType.CONNECTED else NetworkType.UNMETERED)
                .build()
            val request = OneTimeWorkRequestBuilder<ArticleImagesDownloadWorker>()
                .addTag(TAG)
                .setConstraints(constraints)
                .setInputData(workDataOf("showProgress" to showProgress))
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
