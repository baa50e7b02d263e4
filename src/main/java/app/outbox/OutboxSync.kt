package app.outbox

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.POST

/**
 * Keeps outbox.json ([cache]), the in-app messages that InAppAlertManager presents, up to date
 * (MainViewModel.refreshFeatures, while the config enables in-app alerts). The file is written
 * only when it changed. [timeProvider] is the app component's clock, which the service factory
 * hands in with the other dependencies.
 */
class OutboxSync(
    val api: AppPreferencesRepository,
    platformServices: ServiceFactory,
    val cache: OutboxCache,
    val timeProvider: Any?,
) {
    val fetcher: ChannelChannelRepository = ChannelChannelRepository(platformServices)

    suspend fun sync() {
        val baseUrl = api.getPreferencesOrDefault().magazineConfiguration.baseUrl
        val content = fetcher.createService(OutboxApi::class.java, baseUrl!!).fetchMessages()
        withContext(Dispatchers.IO) {
            if (cache.read() != content) cache.file.writeText(content)
        }
    }

    interface OutboxApi {
        /** The in-app messages as JSON text ({"msgs": [...]}); the path follows the API's other file endpoints (schedule.mpl). */
        @POST(value = "outbox.mpl")
        suspend fun fetchMessages(): String
    }
}
