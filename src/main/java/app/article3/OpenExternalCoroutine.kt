package app.article3

import app.main.getComponents

internal suspend fun openExternal(api: AppWebViewClient, uri: String) {
    // Action 2 takes the same openUri path as action 1.
    api.context.getComponents().serviceConfig.run { router, _ ->
        router.launchUri(2, uri)
    }
}

/** The block AppWebViewClient launches for an external link: opens [uri] through the router. */
class OpenExternalCoroutine(
    private val api: AppWebViewClient,
    private val uri: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = openExternal(api, uri)
}
