package app.main

import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sessionSyncJob(viewModel: MainViewModel, cacheMap: LinkedHashMap<*, *>?) {
    if (viewModel.wasInBackground) {
        // How long the app was in the background: from its stop (lastLoginDate, the activity's
        // stoppedAt) to this resume.
        val lastLoginDate = viewModel.lastLoginDate
        if (lastLoginDate != null) {
            val sessionStartTime = lastLoginDate.time
            val lastSyncDate = viewModel.resumedAt
            if (lastSyncDate != null) {
                val sessionEndTime = lastSyncDate.time
                viewModel.lastLoginDate = null
                if (sessionEndTime - sessionStartTime >= 15000L) {
                    // Restart the app lock.
                    viewModel.restartAppLock(false)
                }
            }
        }
    }

    if (viewModel.isAppLocked) {
        viewModel.deepLinkState.value?.also { intent ->
            // Unlock app.
            viewModel.isAppLocked = false
            // Handle the pending deep link intent.
            viewModel.handleIntent(intent)
            viewModel.deepLinkState.value = null
        }
    }

    withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        viewModel.appStartEvent(cacheMap as LinkedHashMap<String, Any?>)
    }
}
