/*
 * Builds the text for a new-article notification from the article, which is loaded by articleId. A
 * single notification quotes the article's text in the translated template. A group larger than
 * one shows the plural template with the count instead, and does not load the article. Selecting
 * the notification runs the base handling first and then opens the article through the context's
 * router on the main dispatcher.
 */
package app.comments4

import android.text.Spannable
import android.text.SpannableString
import app.channelfilter.ArticleAuthors
import android.view.View
import app.converter.NotificationItem
import app.notificationcenter.NotificationFeed
import app.search2.ChildContext
import app.media4.boldSubstring
import app.media4.truncate
import com.renmetix.androidcore.engine.database.CoreDatabase
import i18n.StringKey
import i18n.Translator
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A new article in a followed channel. Grouped notifications of one channel are told by their
 * count; a selected one is marked read and opens its article, as a comment's opens its own.
 */
class NewArticleNotification(
    id: Long,
    cdate: Date,
    channelId: Long,
    articleId: Long,
    data: Map<String, Any?>?,
    read: Boolean
) : NotificationItem(
    id, ContentNotificationType.NEW_ARTICLE, cdate,
    channelId = channelId, articleId = articleId, read_status = read, data = data
) {
    suspend fun loadArticle(database: CoreDatabase): ArticleAuthors? =
        database.articleDao().getArticleById(articleId!!)

    /**
     * The article's title, else its description, else its content, cut to 128 characters; "Article"
     * for an article without text, or one that the device holds no copy of.
     */
    private suspend fun articleText(database: CoreDatabase): String {
        val article = loadArticle(database)?.article
        // Each field is skipped when it is null or blank. For example, title "", descr null and
        // content "Body" give "Body".
        return truncate(128, article?.title?.takeIf { it.isNotBlank() } ?: article?.descr?.takeIf { it.isNotBlank() }
            ?: article?.content?.takeIf { it.isNotBlank() } ?: "Article")
    }

    override suspend fun getText(database: CoreDatabase, translator: Translator): String? {
        val text = articleText(database)
        // The template has one "%@", and the article text fills it.
        return translator.translateKey(StringKey.NOTIFICATION_NEW_ARTICLE).replaceFirst("%@", text)
    }

    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): Spannable? {
        val text = articleText(database)
        // The same article text that was inserted is passed to boldSubstring, so it is the part
        // that stands out.
        return SpannableString(translator.translateKey(StringKey.NOTIFICATION_NEW_ARTICLE).replaceFirst("%@", text))
            .also { it.boldSubstring(text) }
    }

    /**
     * A count of 0 or 1, or a negative count, falls back to the single text. For a count of 5,
     * every "%d" becomes "5", because replace is used here rather than replaceFirst.
     */
    override suspend fun getTextForGroup(database: CoreDatabase, translator: Translator, contentNotificationGroup: Int): String? =
        if (contentNotificationGroup <= 1) getText(database, translator)
        else translator.translateKey(StringKey.NOTIFICATION_NEW_ARTICLES).replace("%d", contentNotificationGroup.toString())

    override suspend fun getAttributedTextForGroup(database: CoreDatabase, translator: Translator, contentNotificationGroup: Int): Spannable? {
        if (contentNotificationGroup <= 1) return getAttributedText(database, translator)
        // The count string is kept so that the same digits can be bolded after they are inserted.
        val count = contentNotificationGroup.toString()
        return SpannableString(translator.translateKey(StringKey.NOTIFICATION_NEW_ARTICLES).replace("%d", count))
            .also { it.boldSubstring(count) }
    }

    override fun handleSelect(view: View, context: ChildContext, feed: NotificationFeed?) {
        super.handleSelect(view, context, feed)
        // The router call runs on the main thread after super.handleSelect has returned. articleId
        // must be non-null, or the launched coroutine throws.
        GlobalScope.launch(Dispatchers.Main) { context.createRouter().openArticleById(articleId!!, channelId, view, null) }
    }
}
