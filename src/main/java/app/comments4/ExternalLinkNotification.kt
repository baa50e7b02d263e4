/*
 * Wraps an external-link notification. At construction it reads an optional "link" string from its
 * data map and parses it into a URL. Its text comes from the "msg" entry of the same map, without
 * using the database or translator. Selecting the notification runs the base handling first, then
 * opens the parsed link through the router on the main dispatcher.
 */
package app.comments4

import android.text.SpannableString
import android.view.View
import app.converter.NotificationItem
import i18n.Translator
import app.json3.JsonMaps
import okhttp3.HttpUrl
import app.notificationcenter.NotificationFeed
import app.search2.ChildContext
import urls.UrlParser
import com.renmetix.androidcore.engine.database.CoreDatabase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExternalLinkNotification(id: Long, cdate: Date, data: Map<String, Any?>?, unread: Boolean) : NotificationItem(
    id = id,
    type = ContentNotificationType.EXTERNAL,
    cdate = cdate,
    read_status = unread,
    data = data
) {
    /**
     * Read once at construction from the "link" path; null whenever the data map itself is null.
     */
    private val urlString: String? = data?.let { JsonMaps.valueAtPath("link", it, true) }
        ?.valueAs(String::class.java, true)
    /**
     * Null when there is no link string or when parsing yields null; getContentUrl and
     * handleSelect then both do nothing with it.
     */
    private val link: HttpUrl? = urlString?.let { UrlParser.parse(it) }

    /**
     * Carries no styling, only the plain message wrapped in a span, and is null when there is no
     * message.
     */
    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): SpannableString? = this.getText(database, translator)?.let { SpannableString(it) }

    override fun getContentUrl(path: String?, position: Int): String? = link?.toString()

    /**
     * The "msg" entry is read from the data map on every call, so it reflects the map as it is at
     * that moment.
     */
    override suspend fun getText(database: CoreDatabase, translator: Translator): String? = this.data?.let { JsonMaps.valueAtPath("msg", it, true) }
        ?.valueAs(String::class.java, true)

    override fun handleSelect(view: View, context: ChildContext, feed: NotificationFeed?) {
        super.handleSelect(view, context, feed)
        link?.let {
            // Router and view work is posted to the main dispatcher; the link is captured as "it"
            // before launching.
            GlobalScope.launch(Dispatchers.Main) {
                context.createRouter().openLink(it, view)
            }
        }
    }
}
