package inbox

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import com.renmetix.androidcore.engine.analytics.InboxUpdate
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends the batches of stored analytics events that MainViewModel.uploadAnalytics builds to the
 * magazine's API, at the base URL of the current preferences (as ProfileRepository reaches it). A
 * failed request throws, so the caller keeps the events for a later call.
 */
class ObjectRefUnused(
    private val session: AppPreferencesRepository,
    serviceFactory: ServiceFactory,
) {
    private val apiClient = ChannelChannelRepository(serviceFactory)

    suspend fun postInboxUpdate(info: InboxUpdate) {
        val baseUrl = session.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
        apiClient.createService(InboxApi::class.java, baseUrl)
            .postInboxUpdate(mapOf("os" to info.os, "model" to info.model, "checksum" to info.checksum, "msgs" to info.messages))
    }
}

/**
 * The upload call: the device's system and model, the profile checksum and the events' JSON, as a
 * JSON body (the content client adds its parameters to JSON bodies only).
 */
interface InboxApi {
    @POST("inbox.mpl")
    suspend fun postInboxUpdate(@Body update: Map<String, String>)
}
