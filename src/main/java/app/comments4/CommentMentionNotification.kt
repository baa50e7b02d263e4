package app.comments4

import android.text.SpannableString
import android.view.View
import app.json3.JsonMaps
import app.media4.boldSubstring
import app.media4.truncate
import app.notificationcenter.NotificationFeed
import app.search2.ChildContext
import app.search2.CommentContext
import app.shared.util.mapJsonToArticleDetail
import com.renmetix.androidcore.engine.database.CoreDatabase
import i18n.StringKey
import i18n.Translator
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A mention notification whose extras carry the mentioned comment's id; its text comes from a
 * translated template filled with the user name and the article title, and selecting it opens the
 * article and then its comments.
 */
class CommentMentionNotification(
    id: Long,
    cdate: Date,
    userId: Long,
    extras: Map<String, Any?>,
    read: Boolean,
    count: Int = 1,
) : CommentItem(
    id,
    ContentNotificationType.NEW_COMMENT_MENTION,
    cdate,
    userId,
    extras,
    null,
    read,
    count,
) {
    /**
     * Read once from extras at "commentId" as a Double and also exposed as latestCommentId; later
     * uses convert it with toLong for database lookups.
     */
    private val commentId =
        JsonMaps.valueAtPath("commentId", extras, true).asDouble()

    override val latestCommentId: Double? get() = commentId

    /**
     * Returns null when the article can't be loaded. The title falls back from a non-blank title
     * to descr, then content, then "Article"; only the title is checked for blankness, so an empty
     * descr is still used.
     */
    override suspend fun getText(database: CoreDatabase, translator: Translator): String? {
        val articleWrapper = loadArticle(database)?: return null
        val title = articleWrapper.article.title?.takeIf { it.isNotBlank() }?: articleWrapper.article.descr?: articleWrapper.article.content?: "Article"
        val articleTitle = truncate(128, title)
        val user = userName?: "Unkown user"
        // The first "%@" takes the user, the second the article title
        return translator.translateKey(StringKey.NOTIFICATION_NEW_COMMENT_MENTION)
            .replaceFirst("%@", user)
            .replaceFirst("%@", articleTitle)
    }

    /**
     * Builds the same string as getText, then bolds the user name and the article title inside it.
     */
    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): SpannableString? {
        val articleWrapper = loadArticle(database)?: return null
        val title = articleWrapper.article.title?.takeIf { it.isNotBlank() }?: articleWrapper.article.descr?: articleWrapper.article.content?: "Article"
        val articleTitle = truncate(128, title)
        val user = userName?: "Unkown user"
        val str = translator.translateKey(StringKey.NOTIFICATION_NEW_COMMENT_MENTION)
            .replaceFirst("%@", user)
            .replaceFirst("%@", articleTitle)
        val hval = SpannableString(str)
        boldSubstring(hval, user)
        boldSubstring(hval, articleTitle)
        return hval
    }

    /**
     * Lazy, so it is computed once on first access; either branch yields the extras map's
     * contents.
     */
    override val sourceData: Map<String, Any?> by lazy {
        if (extras.isNotEmpty()) extras else {
            emptyMap()
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so the work is not tied to the view's lifecycle;
     * navigation later switches to Main.
     */
    override fun handleSelect(view: View, context: ChildContext, feed: NotificationFeed?) {
        GlobalScope.launch(Dispatchers.IO) {
            val article = loadArticle(context.database)?: return@launch
            val articleDetail = mapJsonToArticleDetail(article, context.rootContext)
            // The comment and its parent are first looked up in the local database, using the
            // article's id, channel id and channel category.
            val comment = commentId?.let { commentId ->
                context.database.commentDao().findCommentWithProfiles(commentId.toLong(),
                    article.article.id, article.article.channelId,
                    article.article.channelCategory)
            }
            var parent = comment?.comment?.parent_id?.let { parentId ->
                context.database.commentDao().findCommentWithProfiles(parentId.toLong(),
                article.article.id, article.article.channelId,
                article.article.channelCategory)
            }
            // Only a missing comment triggers a sync. A found comment with a missing parent skips
            // it.
            if (comment == null) {
                try {
                    feed?.setLoading(true)
                    // Syncing can store the comment locally, so the lookups below repeat the
                    // queries.
                    articleDetail.interactions().syncComments()// refresh articleDetail
                    // Look the comment and its parent up again after the sync
                    val reloaded = commentId?.let { commentId ->
                        context.database.commentDao().findCommentWithProfiles(commentId.toLong(),
                            article.article.id, article.article.channelId,
                            article.article.channelCategory)
                    }
                    // Overwrites parent from the reloaded comment; if the comment is still missing
                    // after the sync, parent becomes null.
                    parent = reloaded?.comment?.parent_id?.let { parentId ->
                        context.database.commentDao().findCommentWithProfiles(parentId.toLong(),
                            article.article.id, article.article.channelId,
                            article.article.channelCategory)
                    }
                } catch (e: Throwable) {
                    // A failed refresh still opens the article
                }
                // Reached after both a successful sync and a caught failure, so the loading state
                // is always cleared.
                feed?.setLoading(false)
            }
            context.rootContext.services().notificationStore().dispatchNotifications(listOf(this@CommentMentionNotification))
            withContext(Dispatchers.Main) {
                context.createRouter().openArticleById( articleDetail.articleDetail.article.id,
                    articleDetail.articleDetail.article.channelId,
                    view,
                    null)
                // With a parent, comments open in the parent's thread with it selected; without
                // one, they open at article level.
                val parentContext = if (parent != null) CommentContext(parent.comment, parent.profile, articleDetail).apply { selected = true }
                else articleDetail
                // Passes the comment id under "selectedCommentId", or no extras map when the id is
                // null.
                context.createRouter().openComments(parentContext, view, commentId?.let { mapOf("selectedCommentId" to it) })
            }
        }
    }
}
