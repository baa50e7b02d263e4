/*
 * Records a page-view analytics event for a survey screen through the client's preferences. The
 * survey's page type, numeric id and form content type are serialised as the event's data.
 */
package app.survey

import app.analytics.ContentType
import app.analytics.AnalyticsEventFactory
import app.analytics.PageInfo
import app.search2.RootContext
import app.shared.util.MapConverter

internal class PageViewTracker(private val form: SurveyScreen, private val client: RootContext) {
    suspend fun trackPageView() {
        val analyticsEvent = PageInfo.SURVEY
        val contentType = ContentType.FORM
        // A survey without a numeric id is tracked with an empty content id.
        val contentId = form.surveyData.numericId?.toString() ?: ""
        client.getPreferences().saveEvent(
            AnalyticsEventFactory.createEvent(
                """
      "type": "page_view",
      "data": ${
                    MapConverter.toJson(
                        linkedMapOf(
                            "pageType" to analyticsEvent.pageType,
                            "contentId" to contentId,
                            "contentType" to contentType.value
                        )
                    )
                }
      """.trimIndent(),
                "event"
            ),
            false
        )
    }
}
