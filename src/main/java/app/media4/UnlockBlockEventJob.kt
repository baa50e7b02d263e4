package app.media4

import app.analytics.AnalyticsEventFactory
import app.analytics.PageState

internal suspend fun unlockBlockEventJob(vm: CollectionRepository, pageState: PageState) {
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
