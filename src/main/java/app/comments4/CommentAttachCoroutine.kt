/*
 * Opens the article behind a comment notification, then its comments screen. When the item carries
 * a latest comment id, it goes to the comments screen as a Double extra under "selectedCommentId".
 */
package app.comments4

import app.channelfilter.ArticleAuthors
import app.search2.ChildContext
import app.shared.util.mapJsonToArticleDetail
import android.view.View

internal suspend fun commentAttachCoroutine(
    article: ArticleAuthors,
    context: ChildContext,
    view: View,
    item: CommentItem
) {
    val channelState = context.rootContext
    val type = mapJsonToArticleDetail(article, channelState)
    val router = context.createRouter()
    router.openArticleById(article.article.id, article.article.channelId, view, null)

    val commentId = item.latestCommentId
    // With no comment id, the extras are null rather than an empty map.
    val extras = if (commentId != null) mapOf("selectedCommentId" to commentId.toDouble()) else null
    context.createRouter().openComments(type, view, extras)
}
