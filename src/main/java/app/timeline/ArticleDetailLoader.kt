/*
 * Fetches one article's detail from the API, in the given or the repository's language, and
 * returns what saving it produces.
 */
package app.timeline

import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse

internal class ArticleDetailLoader(
    val repository: TimelineRepository,
    val articleId: Long,
    val language: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Throws when both language values are null.
        val response: ArticleDetailResponse = repository.getApi().getArticleDetail(articleId, (language ?: repository.getLanguage())!!)
        return repository.saveArticleDetail(response)
    }
}
