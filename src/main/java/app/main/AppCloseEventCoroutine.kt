package app.main

import app.analytics.AnalyticsEventFactory
import java.util.Date

internal suspend fun MainViewModel.appCloseEvent(lastStartDate: Date) {
    // The duration is milliseconds since lastStartDate. resumedAt is cleared after the event is
    // saved.
    val event = AnalyticsEventFactory.createEvent(
		"""
      "type": "appclose",
       "msg": ${(System.currentTimeMillis() - lastStartDate.time)}
    """.trimIndent(), "event")

    analyticsEventRepository.saveEvent(event, false)
    resumedAt = null
}
