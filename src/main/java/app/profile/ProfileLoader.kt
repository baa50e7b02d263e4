package app.profile

import app.browser.plugin.BrowserLaunchCoroutine
import app.main.getComponents
import okhttp3.HttpUrl as ArticleLink

import app.profile.FileChooserChromeClient as ChecklistOption

/**
 * Runs through the components looked up for the client's context, not appComponent.
 */
suspend fun ChecklistOption.loadProfile(context: ArticleLink) {
    getComponents(this.context).serviceConfig.execute(BrowserLaunchCoroutine(context, null, 2))
}

/** The block that FileChooserChromeClient launches for a window's link. */
class ProfileLoader(
    private val client: ChecklistOption,
    private val link: ArticleLink,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { client.loadProfile(link) }
}
