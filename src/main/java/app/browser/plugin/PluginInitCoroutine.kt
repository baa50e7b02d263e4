/*
 * Opens a link on the IO dispatcher through the action router taken from the root component's
 * serviceConfig. PluginInitCoroutine exposes this as a suspend function of a CoroutineScope that
 * calls initPlugin with its stored cell and link.
 */
package app.browser.plugin

import okhttp3.HttpUrl as ArticleLink
import app.main.getComponents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TextInsertCell.initPlugin(pluginInsertLink: ArticleLink) {
    // withContext suspends the caller until the router call returns.
    withContext(Dispatchers.IO) {
        with(
            context.rootContext.root.component
        ) {
            serviceConfig.withActionRouter { router, container ->
                router.openLinkWithDefaults(pluginInsertLink, container)
            }
        }
    }
}

/** The coroutine that TextInsertCell launches for a "url" insert: opens the insert's link. */
class PluginInitCoroutine(
    private val cell: TextInsertCell,
    private val link: ArticleLink,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = cell.initPlugin(link)
}
