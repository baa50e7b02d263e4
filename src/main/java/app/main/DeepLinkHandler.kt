package app.main

import android.view.View
import urls.UrlParser
import app.navigation.ActionRouter
import app.config.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ActionRouter.openDeepLink(view: View, url: String) {
        val parsedUrl = UrlParser.parse(url)
        if (parsedUrl != null) {
            val allowedUrls = app.root.component.notificationHelper.getPreferencesOrDefault().magazineConfiguration.magazineId
            // isAllowedUrl holds only for the magazine's home URL (a trusted host, no path but the
            // magazine's), which the app shows already; every other URL is opened.
            if (!AppUtils.isAllowedUrl(parsedUrl, allowedUrls)) {
                openLink(parsedUrl, view)
            }
        } else {
            // Otherwise the link is expected as two ids separated by "|".
            val splits = url.split("|")
            val mapped = mutableListOf<Long>()
            for (split in splits) {
                split.toLongOrNull()?.let { mapped.add(it) }
            }
            // "12|34" opens article 12; "12|x|34" does too, since non-numeric parts are dropped.
            // Any other count is ignored.
            if (mapped.size == 2) {
                openArticleById(mapped[0], null, view, null)
            }
        }
}

internal suspend fun ActionRouter.openScreenLink(view: View, url: String): Unit = 
    openPage(view, app, url)

/**
 * Runs operation on receiver and emits its result to this collector.
 */
internal suspend fun <T, R> FlowCollector<R>.deliver(operation: suspend T.() -> R, receiver: T) {
    val value = operation(receiver)
    emit(value)
}
