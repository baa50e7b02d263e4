package app.article3

import app.main.getComponents
import kd.r_2

internal suspend fun fetchArticle(api: AppWebViewClient, uri: String, listener: r_2) {
    val components = api.context.getComponents()
    // The uri passed here becomes the fallbackUri compared against the article link.
    components.transactions.run { router, view ->
        router.articleState(view, api, uri, listener)
    }
}
