package app.search2

import androidx.sqlite.db.SupportSQLiteQuery
import app.article2.DatabaseCallTask
import app.channelfilter.ArticleAuthors
import kotlinx.coroutines.CoroutineScope

/**
 * The article query's first article (ArticleQuery.getArticleItem): the compiled query, already
 * capped at one row, read over the article DAO as the query's other reads run it (DatabaseCallTask
 * kind 1); null when no article matches.
 */
class FirstArticleLoad(
    private val articleQuery: ArticleQuery,
    private val query: SupportSQLiteQuery,
) : suspend (CoroutineScope) -> ArticleAuthors? {
    override suspend fun invoke(scope: CoroutineScope): ArticleAuthors? =
        (DatabaseCallTask(articleQuery.owner.database.articleDao(), 1, query).call() as List<*>).firstOrNull() as ArticleAuthors?
}
