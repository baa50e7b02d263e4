package app.profile

import app.browser.plugin.BrowserLaunchCoroutine
import app.service.ArticleLink

/**
 * Same launch as retryContent; only the last argument differs.
 */
suspend fun ContentHost.refreshContent(context: ArticleLink) {
    appComponent.serviceConfig.execute(BrowserLaunchCoroutine(context, null, 3))
}
