package app.browser.plugin

import app.links.ArticleLink
import app.main.getComponents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TextInsertCell.initPlugin(pluginInsertLink: ArticleLink) {
    // Opens the link on the IO dispatcher, using components from the host's current holder
    // context.
    withContext(Dispatchers.IO) {
        with(
            host.hostState.holder.value.context.getComponents()
        ) {
            serviceConfig.withActionRouter { router, container ->
                router.openLinkWithDefaults(pluginInsertLink, container)
            }
        }
    }
}
