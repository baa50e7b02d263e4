/*
 * Describes a notification about replies to a comment on an article. Each text method loads the
 * article, picks a label for it, and fills a translated template. The group variants switch to a
 * plural template when more than one reply is counted. On selection, work moves to the IO
 * dispatcher, which looks up the parent and selected comments and syncs the article's comments if
 * either is missing locally. It then looks the parent up again, passes this notification to the
 * notification sync, and opens the article and its comments on the main dispatcher.
 */
package app.comments4

import android.text.SpannableString
import android.view.View
import i18n.StringKey
import i18n.Translator
import app.media4.boldSubstring
import app.notificationcenter.NotificationFeed
import app.search2.ChildContext
import app.search2.CommentContext
import app.shared.util.mapJsonToArticleDetail
import app.json3.JsonMaps
import app.style.IconSource
import app.style.image
import app.style.LocalImageResource
import com.renmetix.androidcore.engine.database.CoreDatabase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewCommentReplyNotification(id: Long, cdate: Date, parentId: Long, data: Map<String, Any?>?, extras: Map<String, Any?>?, unread: Boolean, count: Int?) : CommentItem(
    id = id,
    type = ContentNotificationType.NEW_COMMENT_REPLY,
    cdate = cdate,
    bid = parentId,
    pubdata = data ?: emptyMap(),
    data = extras,
    acked = unread,
    dedupCount = count ?: 1
) {
    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): SpannableString? {
        // No article means no text, so the notification renders nothing instead of a placeholder.
        val article = this.loadArticle(database) ?: return null
        // Only the title is checked for blankness; a blank descr or content is still used as long
        // as it is non-null, and "Article" is used only when all three are null.
        val signal = article.article.title?.takeIf { !it.isBlank() } ?: (article.article.descr ?: article.article.content ?: "Article")
        val userName = this.userName ?: "Unkown user"
        // The two replaceFirst calls fill the placeholders in order. For a template like "%@
        // replied on %@", the user name fills the first placeholder and the article label the
        // second.
        val text: String = translator.translateKey(StringKey.NOTIFICATION_NEW_REPLY).replaceFirst("%@", userName).replaceFirst("%@", signal)
        val spannableString = SpannableString(text)
        spannableString.boldSubstring(userName)
        spannableString.boldSubstring(signal)
        return spannableString
    }

    override suspend fun getAttributedTextForGroup(database: CoreDatabase, translator: Translator, count: Int): SpannableString? {
        // A count of 0, 1 or less falls back to the single-reply wording.
        if (count <= 1) return this.getAttributedText(database, translator)
        val article = this.loadArticle(database) ?: return null
        val signal = article.article.title?.takeIf { !it.isBlank() } ?: (article.article.descr ?: article.article.content ?: "Article")
        val countText = count.toString()
        // With count 3, "%d" becomes "3" and then the first "%@" becomes the article label.
        val text: String = translator.translateKey(StringKey.NOTIFICATION_NEW_REPLIES)
            .replaceFirst("%d", countText)
            .replaceFirst("%@", signal)
        val spannableString = SpannableString(text)
        spannableString.boldSubstring(countText)
        spannableString.boldSubstring(signal)
        return spannableString
    }

    /**
     * The same reply icon is used regardless of count or content.
     */
    override suspend fun getIconImage(context: ChildContext): LocalImageResource = IconSource.REPLY.image

    /**
     * Mirrors getAttributedText without the bold spans; the two must change together to keep the
     * wording identical.
     */
    override suspend fun getText(database: CoreDatabase, translator: Translator): String? {
        val article = this.loadArticle(database) ?: return null
        val signal = article.article.title?.takeIf { !it.isBlank() } ?: (article.article.descr ?: article.article.content ?: "Article")
        val userName = this.userName ?: "Unkown user"
        return translator.translateKey(StringKey.NOTIFICATION_NEW_REPLY)
            .replaceFirst("%@", userName)
            .replaceFirst("%@", signal)
    }

    override suspend fun getTextForGroup(database: CoreDatabase, translator: Translator, count: Int): String? {
        if (count <= 1) return this.getText(database, translator)
        val article = this.loadArticle(database) ?: return null
        val signal = article.article.title?.takeIf { !it.isBlank() } ?: (article.article.descr ?: article.article.content ?: "Article")
        val countText = count.toString()
        return translator.translateKey(StringKey.NOTIFICATION_NEW_REPLIES)
            .replaceFirst("%d", countText)
            .replaceFirst("%@", signal)
    }

    override fun handleSelect(view: View, context: ChildContext, feed: NotificationFeed?) {
        // Database lookups and sync run off the main thread; only navigation later returns to
        // Main.
        GlobalScope.launch(Dispatchers.IO) {
            val database = context.database
            // Stops silently when the article cannot be loaded, without calling the base handler.
            val article = this@NewCommentReplyNotification.loadArticle(database) ?: return@launch
            val aw = mapJsonToArticleDetail(article, context.rootContext)
            // The ids are read as numbers (Double) from the "latest" object and converted to Long
            // for the DAO lookups.
            val commentId = data?.let { JsonMaps.valueAtPath("latest.parentId", it, true).asDouble() }
            // The lookup is scoped by article id, channel id and channel category, so a comment id
            // alone does not match.
            val parentComment = commentId?.let { database.commentDao().findCommentWithProfiles(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory) }
            val selectedCommentId = data?.let { JsonMaps.valueAtPath("latest.commentId", it, true).asDouble() }
            val selectedComment = selectedCommentId?.let { database.commentDao().findCommentWithProfiles(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory) }
            // Comments missing from the local database are synced first
            if (parentComment == null || selectedComment == null) {
                try {
                    // The loading flag is cleared in finally, so it resets even when the sync
                    // throws.
                    feed?.setLoading(true)
                    aw.interactions().syncComments()
                } catch (e: Throwable) {
                    // a failed sync falls through to the lookup below
                } finally {
                    feed?.setLoading(false)
                }
            }
            // The parent is queried again because the sync may just have stored it; the selected
            // comment is not re-queried and travels only as an id in the params.
            val comment = commentId?.let { database.commentDao().findCommentWithProfiles(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory) }
            if (comment == null) {
                // The base handler is the fallback only when the parent comment is still missing
                // after the sync attempt.
                super.handleSelect(view, context, feed)
                return@launch
            }
            context.rootContext.application().notificationSync().dispatchNotifications(listOf(this@NewCommentReplyNotification))
            context.let { ctx ->
                val commentContext = CommentContext(comment.comment, comment.profile, aw).apply { selected = true }
                // The router calls are switched to the main dispatcher.
                withContext(Dispatchers.Main) {
                    // The article is opened before its comments.
                    ctx.createRouter().openArticleById(article.article.id, article.article.channelId, view, null)
                    // Params are null when there is no selected comment id; otherwise they carry
                    // the id as read from the data map.
                    val params = selectedCommentId?.let { mapOf("selectedCommentId" to it) }
                    ctx.createRouter().openComments(commentContext, view, params)
                }
            }
        }
    }
}
