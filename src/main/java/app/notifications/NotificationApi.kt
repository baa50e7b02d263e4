package app.notifications

import com.renmetix.androidcore.engine.notifications.content.json.NotificationCenterResponse
import retrofit2.http.DELETE
import retrofit2.http.GET

interface NotificationApi {

    /**
     * Both calls use the same relative path and differ only by HTTP method.
     */
    @GET("notifications")
    suspend fun fetchNotifications(): NotificationCenterResponse

    @DELETE("notifications")
    suspend fun deleteNotifications(): String

}
