/*
 * Declares one Retrofit POST to notifications/connection, decoded into a map.
 */
package app.sync3

import retrofit2.http.POST

interface NotificationApi {
  @POST("notifications/connection")
  suspend fun getConnectionNotifications(): Map<String, Any>
}
