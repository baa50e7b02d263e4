/*
 * Loads the article whose config entry id equals key through ArticleQuery, returning null as soon
 * as the entry, its config, the item or its detail is missing.
 */
package app.settings2

import app.search2.ArticleQuery
import com.renmetix.androidcore.engine.database.entity.Article

class ArticleLookup(private val key: String, private val handler: NavigationItemHandler) {
    suspend operator fun invoke(): Article? {
        return handler.context
            .let { context ->
                context.appConfig.articles.firstOrNull { it.id == key }
                    ?.config
                    ?.let { ArticleQuery(it, context) }
                    ?.getArticleItem()
                    ?.articleDetail?.article
            }
    }
}
