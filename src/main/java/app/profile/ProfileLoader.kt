package app.profile

import app.browser.plugin.BrowserLaunchCoroutine
import app.main.getComponents
import app.service.ArticleLink

/**
 * Runs through the components looked up for source, not appComponent.
 */
suspend fun ChecklistOption.loadProfile(context: ArticleLink) {
    getComponents(source).serviceConfig.execute(BrowserLaunchCoroutine(context, null, 2))
}
