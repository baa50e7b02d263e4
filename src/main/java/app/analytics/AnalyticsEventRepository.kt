package app.analytics

import android.content.Context

import com.renmetix.androidcore.engine.database.CoreDatabase

import app.article2.EntityAdapterProvider
import app.main.MainViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsEventRepository(
    @JvmField val database: CoreDatabase,
    /** Null where a broadcast receiver builds one without the app's view model; its user events then wait for the next upload. */
    @JvmField val session: MainViewModel?,
    @JvmField val context: Context
) {

    private val insertAdapter by lazy { EntityAdapterProvider(database, 26) }

    /**
     * Stores the event on the IO dispatcher, where MainViewModel.uploadAnalytics sends it from. An
     * event the user made himself (a comment, a registration) is sent at once; the others wait for
     * the next upload.
     */
    suspend fun saveEvent(analyticsEventData: AnalyticsEventData, isUserEvent: Boolean) {
        withContext(Dispatchers.IO) { insertAdapter.insert(analyticsEventData) }
        if (isUserEvent) {
            session?.uploadAnalytics()
        }
    }

}
