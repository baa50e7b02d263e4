/*
 * Models a new-comment notification on an article, built from a notification row's published data
 * and aggregation map. The companion builders load the article through loadArticle and fill a
 * translated template with the commenter's name and the article text. The attributed variants also
 * bold the inserted parts. The group builders fall back to the single-item text when the count is
 * one or less. On selection, handleSelect hands off to commentLoadCoroutine on the IO dispatcher,
 * which switches to the main dispatcher to open the article and its comments.
 */
package app.comments4

import app.channelfilter.ArticleAuthors
import app.converter.NotificationItem
import i18n.StringKey
import i18n.Translator
import app.json3.JsonMaps
import app.media4.boldSubstring
import app.media4.truncate
import app.search2.ChildContext
import app.style.IconSource
import app.style.image
import app.survey.QuestionProperties
import app.config.AppUtils
import app.notificationcenter.NotificationFeed
import com.renmetix.androidcore.engine.database.CoreDatabase
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import app.style.LocalImageResource
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Maps the row onto the base item: bid becomes articleId, acked becomes the read status, pubdata
 * becomes data and data becomes aggregation. A null dedupCount counts as 1.
 */
open class CommentItem(
    id: Long,
    type: ContentNotificationType,
    cdate: Date,
    bid: Long,
    pubdata: Map<String, Any?>,
    data: Map<String, Any?>?,
    acked: Boolean,
    dedupCount: Int?
) : NotificationItem(
    id, type, cdate,
    articleId = bid, read_status = acked, data = pubdata, aggregation = data, count = dedupCount ?: 1
) {
    /**
     * Same as the primary constructor with the type fixed to NEW_COMMENT.
     */
    constructor(
        id: Long,
        cdate: Date,
        bid: Long,
        pubdata: Map<String, Any?>,
        data: Map<String, Any?>?,
        acked: Boolean,
        dedupCount: Int?
    ) : this(id, ContentNotificationType.NEW_COMMENT, cdate, bid, pubdata, data, acked, dedupCount)

    /**
     * These values are computed on first read rather than at construction, so any lookup or cast
     * problem surfaces at that read.
     */
    open val sourceData: Map<String, Any?>? by lazy { QuestionProperties(15, pubdata).invoke() as Map<String, Any?>? }
    private val widescanConversationsConfig: String by lazy { QuestionProperties(16, pubdata).invoke() as String }
    val userName: String? by lazy(UserDisplayNameSupplierAlt(this, 0))
    private val orderDescending: String? by lazy(UserDisplayNameSupplierAlt(this, 1))
    /**
     * Read once at construction, unlike the lazy values above. It is later truncated to a Long for
     * URLs and passed as a Double extra when opening comments.
     */
    open val latestCommentId: Double? = JsonMaps.valueAtPath("latest.commentId", pubdata, true).asDouble()

    override suspend fun getText(dao: CoreDatabase, translator: Translator): String? =
        buildNotificationPlain(this, dao, translator)

    override suspend fun getAttributedText(dao: CoreDatabase, translator: Translator): Spannable? =
        buildNotificationText(this, dao, translator)

    override suspend fun getTextForGroup(dao: CoreDatabase, translator: Translator, count: Int): String? =
        buildGroupNotificationPlain(this, dao, translator, count)

    override suspend fun getAttributedTextForGroup(dao: CoreDatabase, translator: Translator, count: Int): Spannable? =
        buildGroupNotificationText(this, dao, translator, count)

    final override fun getContentUrl(appId: String?, subscriptionType: Int): String? {
        val base = AppUtils.getWildcardHost()?.let { Uri.parse("https://$it/").buildUpon() } ?: return null
        // A null appId falls back to a fixed id.
        base.appendPath(appId ?: "741")
        channelId?.let { base.appendPath("c").appendPath(it.toLong().toString()) }
        articleId?.let { base.appendPath("a").appendPath(it.toLong().toString()) }
        if (subscriptionType == 1) {
            latestCommentId?.let { base.appendPath("comment").appendPath(it.toLong().toString()) }
        } else {
            base.appendPath("comments")
        }
        return base.toString()
    }

    override suspend fun getIconImage(context: ChildContext): LocalImageResource =
        IconSource.COMMENTS.image

    /**
     * The base handling runs first. Loading then continues on IO, and the view is only touched
     * after the switch to the main dispatcher.
     */
    override fun handleSelect(view: View, context: ChildContext, config: NotificationFeed?) {
        super.handleSelect(view, context, config)
        GlobalScope.launch(Dispatchers.IO) { commentLoadCoroutine(this@CommentItem, context, view) }
    }

    /**
     * Requires articleId to be set, otherwise the !! throws. A missing article row yields null,
     * which makes every text builder return null.
     */
    suspend fun loadArticle(dao: CoreDatabase): ArticleAuthors? =
        dao.articleDao().getArticleById(articleId!!)

    companion object {
        // Body choice runs in order: a non-blank title, then descr, then content, then the literal
        // "Article". Only the title is checked for blankness. The first %@ receives the name and
        // the second the text, after truncate with a limit of 128.
        suspend fun buildNotificationText(item: CommentItem, dao: CoreDatabase, translator: Translator): Spannable? {
            val article = item.loadArticle(dao) ?: return null
            val body = article.article.title?.takeIf { it.isNotBlank() }
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"
            val displayText = truncate(128, body)
            val name = item.userName ?: "Unkown user"
            val rawMessage = translator.translateKey(StringKey.NOTIFICATION_NEW_COMMENT)
                .replaceFirst("%@", name)
                .replaceFirst("%@", displayText)
            // Bolds the inserted name and article text within the final message.
            return SpannableString(rawMessage).also { spannable ->
                spannable.boldSubstring(name)
                spannable.boldSubstring(displayText)
            }
        }

        // Produces the same text as buildNotificationText without spans, so the two must change
        // together.
        suspend fun buildNotificationPlain(item: CommentItem, dao: CoreDatabase, translator: Translator): String? {
            val article = item.loadArticle(dao) ?: return null
            val body = article.article.title?.takeIf { it.isNotBlank() }
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"
            val displayText = truncate(128, body)
            val name = item.userName ?: "Unkown user"
            val rawMessage = translator.translateKey(StringKey.NOTIFICATION_NEW_COMMENT)
                .replaceFirst("%@", name)
                .replaceFirst("%@", displayText)
            return rawMessage
        }

        suspend fun buildGroupNotificationText(
            item: CommentItem, dao: CoreDatabase, translator: Translator, count: Int
        ): Spannable? {
            // A count of one or less delegates to the overridable single-item method, so subclass
            // overrides still apply.
            if (count <= 1) {
                return item.getAttributedText(dao, translator)
            }
            val article = item.loadArticle(dao) ?: return null
            val body = article.article.title?.takeIf { it.isNotBlank() }
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"
            // Group text is not truncated, unlike the single-item text.
            val displayText = body
            // replace fills every %d and every %@. For example, count 3 and title "Rain" put "3"
            // and "Rain" into each placeholder.
            val rawMessage = translator.translateKey(StringKey.NOTIFICATION_NEW_COMMENTS)
                .replace("%d", count.toString())
                .replace("%@", displayText)
            return SpannableString(rawMessage).also { spannable ->
                spannable.boldSubstring(count.toString())
                spannable.boldSubstring(displayText)
            }
        }

        suspend fun buildGroupNotificationPlain(
            item: CommentItem, dao: CoreDatabase, translator: Translator, count: Int
        ): String? {
            // Same single-item fallback as buildGroupNotificationText.
            if (count <= 1) {
                return item.getText(dao, translator)
            }
            val article = item.loadArticle(dao) ?: return null
            val body = article.article.title?.takeIf { it.isNotBlank() }
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"
            val displayText = body
            val rawMessage = translator.translateKey(StringKey.NOTIFICATION_NEW_COMMENTS)
                .replace("%d", count.toString())
                .replace("%@", displayText)
            return rawMessage
        }
    }
}
