package app.article3

import app.main.getComponents

/**
 * Action 0 means the uri must parse as a Long.
 */
internal suspend fun AppWebViewClient.refresh(uri: String) {
    context.getComponents().transactions.run { router, _ ->
        router.launchUri(0, uri)
    }
}
