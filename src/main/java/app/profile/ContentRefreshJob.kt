/*
 * Refreshes content for a link. It builds a BrowserLaunchCoroutine from the link and hands it to
 * the host's service config. ContentRefreshJob is the launched block that makes this call.
 */
package app.profile

import app.browser.plugin.BrowserLaunchCoroutine
import okhttp3.HttpUrl as ArticleLink

import app.profile.AppWebViewClient as ContentHost

suspend fun ContentHost.refreshContent(context: ArticleLink) {
    appComponent.serviceConfig.execute(BrowserLaunchCoroutine(context, null, 3))
}

/** The block that AppWebViewClient launches for a link. */
class ContentRefreshJob(
    private val host: ContentHost,
    private val link: ArticleLink,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and the completion argument are not used; the call only forwards the stored link.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { host.refreshContent(link) }
}
