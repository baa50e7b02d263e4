package app.article3

import app.main.getComponents

/**
 * Action 0 means the uri must parse as a Long.
 */
internal suspend fun AppWebViewClient.refresh(uri: String) {
    context.getComponents().serviceConfig.run { router, _ ->
        router.launchUri(0, uri)
    }
}

/** The block AppWebViewClient launches for an agenda link: hands the item [id] to the router. */
class RefreshCoroutine(
    private val api: AppWebViewClient,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = api.refresh(id)
}
