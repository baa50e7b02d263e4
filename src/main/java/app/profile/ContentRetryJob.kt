package app.profile

import app.browser.plugin.BrowserLaunchCoroutine
import app.service.ArticleLink

/**
 * Same launch as refreshContent; only the last argument differs.
 */
suspend fun ContentHost.retryContent(context: ArticleLink) {
    appComponent.serviceConfig.execute(BrowserLaunchCoroutine(context, null, 4))
}
