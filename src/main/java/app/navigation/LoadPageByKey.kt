/*
 * Opens an article picked by id: the matching article config from the app config feeds
 * ArticleQuery, and the router opens the item it returns.
 */
package app.navigation

import android.view.View
import app.search2.ArticleQuery
import app.search2.ChildContext

class LoadPageByKey(
    private val key: String,
    private val context: ChildContext,
    private val navigator: ActionRouter,
    private val view: View
) {
    /**
     * Returns Unit once the article is opened, or null if no config has this id or the query
     * returns no item.
     */
    suspend operator fun invoke(): Unit? {
        val rootCtx = context.rootContext
        val config = rootCtx.appConfig.articles
            .firstOrNull { it.id == key }
            ?.config ?: return null
        val repo = ArticleQuery(config, rootCtx)
        val res = repo.getArticleItem() ?: return null
        navigator.openArticle(res, view, null)
        return Unit
    }
}
