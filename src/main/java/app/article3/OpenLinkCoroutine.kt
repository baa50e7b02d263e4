package app.article3

import app.main.getComponents

internal suspend fun openLink(api: AppWebViewClient, uri: String) {
    // Action 1 opens the uri through Uri.parse, not the calendar path.
    api.context.getComponents().serviceConfig.run { router, _ ->
        router.launchUri(1, uri)
    }
}

/** The block AppWebViewClient launches for a media link: opens [uri] through the router. */
class OpenLinkCoroutine(
    private val api: AppWebViewClient,
    private val uri: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = openLink(api, uri)
}
