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

    // With no prior sync, nothing refreshes. Otherwise a refresh runs only after more than 900,000
    // ms (15 minutes), and its failure is ignored.
    val lastSync = lastSyncDate ?: return
    if (Date().time - lastSync.time <= 900_000L) {
        return
    }

    runCatching {
        refreshData()
    }
}
