package app.article3

import app.main.getComponents

internal suspend fun openLink(api: AppWebViewClient, uri: String) {
    // Action 1 opens the uri through Uri.parse, not the calendar path.
    api.context.getComponents().transactions.run { router, _ ->
        router.launchUri(1, uri)
    }
}
