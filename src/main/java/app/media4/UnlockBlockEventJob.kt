/*
 * Records an unlock_block analytics event carrying the page type, through the repository's
 * preferences.
 */
package app.media4

import app.analytics.AnalyticsEventFactory
import app.analytics.PageInfo

internal suspend fun unlockBlockEventJob(vm: CollectionRepository, pageState: PageInfo) {
    // The page type sits inside a nested extra object.
    val event = AnalyticsEventFactory.createEvent(
        """
      "type": "unlock_block",
      "extra": {
        "pageType": "${pageState.pageType}"
      }
    """.trimIndent(),
        "event"
    )
    vm.preferences.saveEvent(event, false)
}
