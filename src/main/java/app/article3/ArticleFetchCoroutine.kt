/*
 * Passes the client, uri and parsed link to articleState, using the router and view that
 * serviceConfig supplies.
 */
package app.article3

import app.main.getComponents
import okhttp3.HttpUrl

internal suspend fun fetchArticle(api: AppWebViewClient, uri: String, listener: HttpUrl) {
    val components = api.context.getComponents()
    components.serviceConfig.run { router, view ->
        router.articleState(view, api, uri, listener)
    }
}
