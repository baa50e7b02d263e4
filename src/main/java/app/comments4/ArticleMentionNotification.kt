/*
 * Builds the text of an article-mention notification from the article, which is looked up in the
 * local database by articleId. Both getText and getAttributedText go through mentionText, so each
 * call reloads the article. A missing article gives null for both. The attributed form bolds both
 * inserted parts.
 */
package app.comments4

import android.text.Spannable
import android.text.SpannableString
import app.channelfilter.ArticleAuthors
import app.converter.NotificationItem
import app.media4.boldSubstring
import app.media4.truncate
import app.survey.QuestionProperties
import com.renmetix.androidcore.engine.database.CoreDatabase
import i18n.StringKey
import i18n.Translator
import java.util.Date

/**
 * A user mentioned the reader in an article. The mentioning user is the "author" map of the
 * notification's data; [sourceName] is that user's display name.
 */
class ArticleMentionNotification(
    id: Long,
    cdate: Date,
    articleId: Long,
    data: Map<String, Any?>?,
    read: Boolean
) : NotificationItem(
    id, ContentNotificationType.ARTICLE_MENTION, cdate,
    articleId = articleId, read_status = read, data = data
) {
    @JvmField val mentions: Lazy<Any?> = lazy(QuestionProperties(13, data ?: emptyMap<String, Any?>()))
    @JvmField val sourceName: Lazy<String?> = lazy(UserDisplayNameSupplier(this, 0))

    /**
     * articleId must be non-null, or !! throws before the query runs.
     */
    suspend fun loadArticle(database: CoreDatabase): ArticleAuthors? =
        database.articleDao().getArticleById(articleId!!)

    /** The text with the user in the first "%@" and the article's title in the second. */
    private suspend fun mentionText(database: CoreDatabase, translator: Translator): Pair<String, List<String>>? {
        val article = loadArticle(database)?.article ?: return null
        // Only the title is skipped when blank. Descr and content are used whenever they are
        // non-null, even if empty.
        val title = truncate(128, article.title?.takeIf { it.isNotBlank() } ?: article.descr ?: article.content ?: "Article")
        val user = sourceName.value ?: "Unkown user"
        // The second replaceFirst fills the first "%@" still left, so the title goes into the
        // template's second slot.
        val text = translator.translateKey(StringKey.NOTIFICATION_NEW_ARTICLE_MENTION)
            .replaceFirst("%@", user)
            .replaceFirst("%@", title)
        // The parts are returned with the text so that getAttributedText can bold the same strings
        // that were inserted.
        return text to listOf(user, title)
    }

    override suspend fun getText(database: CoreDatabase, translator: Translator): String? =
        mentionText(database, translator)?.first

    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): Spannable? {
        val (text, parts) = mentionText(database, translator) ?: return null
        return SpannableString(text).also { spannable -> parts.forEach { spannable.boldSubstring(it) } }
    }
}
