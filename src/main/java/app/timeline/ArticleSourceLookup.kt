/*
 * Builds an article entity from timeline article JSON for one channel, but only when one of its
 * source ids is already stored for that channel and language, and otherwise returns null.
 */
package app.timeline

import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.timeline.json.Article
import kotlinx.coroutines.CoroutineScope
import com.renmetix.androidcore.engine.database.entity.Article as ArticleEntity

internal class ArticleSourceLookup(
    val repository: TimelineRepository,
    val id: Long,
    val language: String,
    val article: Article,
    val position: Int
) : suspend (CoroutineScope) -> ArticleEntity? {
    override suspend fun invoke(scope: CoroutineScope): ArticleEntity? {
        val sources: List<Source> = repository.database.channelSourceDao().getChannelSourceSummaries(id, language)
        // First source id of the article that exists locally
        val sourceId = article.sources!!.firstOrNull { id ->
            sources.any { it.id == id }
        }
        // The position becomes the sort value and the language the channel category, and
        // coverMedia is set when the article has video.
        return if (sourceId != null) {
            ArticleEntity.fromJson(
                json = article,
                sourceId = sourceId,
                channelId = id,
                channelCategory = language,
                sort = position,
                coverMedia = article.hasVideoMedia()
            )
        } else null
    }
}
