package app.main

import app.analytics.AnalyticsEventData
import app.shared.util.MapConverter
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone

internal suspend fun MainViewModel.appStartEvent(deviceInfo: LinkedHashMap<String, Any?>) {
    val it = mapOf<String, Any>(
        "cdate" to System.currentTimeMillis(),
        "tz" to (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 * -1),
        "deployType" to "production",
        "msgtype" to "event",
        "online" to "{online}",
        "type" to "appstart",
        "extra" to mapOf(
            "device" to deviceInfo
        )
    )

    val analyticsEventData = AnalyticsEventData(MapConverter.toJson(it)!!, 0L)

    analyticsEventRepository.saveEvent(analyticsEventData, false)

    // The first start refreshes; after that a refresh runs only more than 900,000 ms (15 minutes)
    // after the last, and its failure is ignored.
    val lastSync = lastSyncDate
    if (lastSync != null && Date().time - lastSync.time <= 900_000L) {
        return
    }

    runCatching {
        refreshData()
    }
}
