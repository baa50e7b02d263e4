package inbox

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import com.renmetix.androidcore.engine.analytics.InboxUpdate
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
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
            .postInboxUpdate(info.os, info.model, info.checksum, info.messages)
    }
}

/** The upload call: the device's system and model, the profile checksum and the events' JSON. */
interface InboxApi {
    @FormUrlEncoded
    @POST("inbox.mpl")
    suspend fun postInboxUpdate(
        @Field("os") os: String,
        @Field("model") model: String,
        @Field("checksum") checksum: String,
        @Field("msgs") messages: String,
    )
}
