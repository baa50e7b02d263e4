package app.article3

import app.main.getComponents

internal suspend fun openExternal(api: AppWebViewClient, uri: String) {
    // Action 2 takes the same openUri path as action 1.
    api.context.getComponents().transactions.run { router, _ ->
        router.launchUri(2, uri)
    }
}
