/*
 * Builds a nested map with the article's HTML-escaped title and author next to a fixed app info
 * map.
 */
package app.article.metadata

import app.channel.AppConfig
import app.channel.ContentKind
import app.media4.TextUtilsKt
import app.search2.LorvaTo

class ArticleMetadata(
    channel: AppConfig,
    articleContext: LorvaTo,
    styles: ContentKind
) : RemoteContentBase(channel, articleContext, styles) {

    fun buildMetadata(): Map<String, Any?> {
        val detail = (context as LorvaTo).articleDetail
        val title = detail.article.title?.let { TextUtilsKt.htmlEscape(it) }
        // The author profile's full name is used when present, otherwise the article's author
        // name. listOfNotNull drops missing entries, so the article map may be empty.
        val author = detail.authorsProfile?.fullName ?: detail.article.authorName

        return mapOf(
            "article" to listOfNotNull(
                title?.let { "title" to it },
                author?.let { "author" to TextUtilsKt.htmlEscape(it) }
            ).toMap(),
            "app" to appInfo
        )
    }

    companion object {
        @JvmField
        val appInfo = mapOf<String, String?>(
            "title" to "Demo App",
        )
    }
}
