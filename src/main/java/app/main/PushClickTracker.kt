/*
 * Records a push-notification click as an analytics event built from the message id; runCatching
 * swallows any failure while building or saving it.
 */
package app.main

import app.analytics.AnalyticsEventFactory
import com.google.firebase.messaging.RemoteMessage

internal suspend fun MainViewModel.trackPushClick(remoteMessage: RemoteMessage) {
    runCatching {
        val repository = analyticsEventRepository
        val messageId = remoteMessage.messageId ?: 1

        val jsonString = """
      "type": "push_clicked",
       "msg": "$messageId"
    """.trimIndent()
        val event = AnalyticsEventFactory.createEvent(jsonString, "event")
        repository.saveEvent(event, false)
    }
}
