/*
 * Resolves an article id to a LorvaTo item by finding the article's config in the app config and
 * running an ArticleQuery over it, first in the block's context (or its root when
 * getUserAvatarDescription is true), then in the root.
 */
package app.articles

import app.search2.LorvaTo
import app.search2.ArticleQuery
import app.search2.ChildContext

class ArticleLookup(
    private val articleId: String,
    private val block: ArticlesBlock
) {
    suspend fun lookup(): LorvaTo? {
        val searchContext = if (block.getUserAvatarDescription()) block.context.rootContext else block.context
        val result = findArticleQuery(searchContext)?.getArticleItem() as LorvaTo?
        if (result != null) return result

        // Nothing found in the current context: retry from the root context.
        val fallbackContext = block.context.rootContext
        return findArticleQuery(fallbackContext)?.getArticleItem() as LorvaTo?
    }

    private fun findArticleQuery(context: ChildContext): ArticleQuery? {
        val articles = context.appConfig.getArticles()
        val article = articles.find { it.id == articleId }
        // No article with this id, or a matching article without a config, gives null; the first
        // article with the id wins.
        val selector = article?.config ?: return null
        return ArticleQuery(selector, context)
    }
}
