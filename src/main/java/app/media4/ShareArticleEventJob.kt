/*
 * Builds the fields of a share_article analytics event from the article, collection, referring
 * package and optional channel, then saves it through the repository.
 */
package app.media4

import android.content.ComponentName
import app.analytics.AnalyticsEventFactory
import app.analytics.AnalyticsEventRepository
import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun shareArticleEventJob(
    preferences: AnalyticsEventRepository,
    articleId: Long,
    collectionId: Long,
    channelMap: ObjectRef<Long?>,
    sourceId: ComponentName?
) {
    // When the ref holds -1, the collection fields are left out, so the text ends at source_type.
    val selectedChannelId = channelMap.element
    // A null ComponentName makes the referer the text null.
    val extraJson = """
      "type": "share_article",
      "referer": "${sourceId?.packageName}",
      "item": $articleId,
      "source": $collectionId,
      "item_type": "platform_article",
      "source_type": "platform_source"${
        if (selectedChannelId != -1L)
            """,
        "collection": $selectedChannelId,
        "collection_type": "platform_channel"
      """.trimIndent()
        else ""
    }
    """.trimIndent()
    val event = AnalyticsEventFactory.createEvent(extraJson, "event")
    preferences.saveEvent(event, false)
}
