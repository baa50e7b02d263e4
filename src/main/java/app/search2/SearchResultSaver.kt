package app.search2

import androidx.room.withTransaction
import app.channel.model.ChannelSource
import app.converter.Tag
import app.ids.hashGuid
import app.items.ArticleItemFactory
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.toSource
import com.renmetix.androidcore.engine.feature.SearchEngine
import com.renmetix.androidcore.engine.search.json.SearchResponse

/**
 * Stores and loads the results of a [SearchEngine] in the channel that belongs to it.
 */
class SearchResultSaver(
    engine: SearchEngine,
    context: ChildContext
): SearchEngineContext(engine, context) {

    /**
     * Delete results for this search engine.
     */
    override suspend fun deleteResults() {
        database.channelDao().also { dao ->
            dao.delete(loadChannel())
        }
    }

    /**
     * Returns the stored articles of the search engine's channel, mapped with [itemFactory].
     */
    override suspend fun observeResults(itemFactory: ArticleItemFactory) = run {
        val channel = loadChannel()
        // The parent repository is used when it is set, otherwise the default one.
        val channelContext = ChannelContext(channel, parent ?: defaultRepository())
        database.articleDao()
            .articlesFor(channel.category, channel.id)
            .map { article -> itemFactory.create(channelContext, article) }
    }

    /**
     * Save the results obtained for the search engine
     */
    override suspend fun saveResponse(response: SearchResponse, page: Int) {
        // A missing or empty article list returns before anything is read or written, so the
        // stored results stay unchanged.
        if (response.articles.isNullOrEmpty())
            return

        // Load the channel of this search engine
        val channel: Channel = loadChannel()

        // Sources referenced by the articles of this response
        val sources: List<Source> = response.articles
            .map { detail ->
                detail.sources
                    .map { json ->
                        Source.toSource(json, appConfig.sourceTypes)
                    }
            }.flatten()
            .distinct()

        // Sources already stored, together with the ones of this response
        val knownSources: List<Source> = database.channelSourceDao().getAllSources()
        // Stored sources are included so that an article may refer to a source that is already
        // saved but absent from this response.
        val allSources: List<Source> = sources
            .union(knownSources)
            .distinct()

        // Associate the sources with the channel
        val channelSources: List<ChannelSource> = sources
            .map { source ->
                ChannelSource(channel.id, source.id, source.sort, channel.category)
            }
            .distinct()

        val tags = mutableListOf<Tag>()
        val articles: List<Article> = response.articles
            .mapIndexedNotNull { index, detail ->
                // pick the first source ID that is known
                val detailSources: Long? = detail.article.sources
                    ?.mapNotNull { sourceId ->
                        val sourceId = sourceId.toLong()
                        // Source IDs that match neither a response source nor a stored source are
                        // skipped; the first match wins.
                        sourceId
                            .takeIf { allSources.isNotEmpty() }
                            ?.takeIf { allSources.any { s -> s.id == sourceId } }
                    }?.firstOrNull()

                // Articles without a matching source are dropped, and their tags are never
                // collected.
                if (detailSources != null) {
                    // The sort value is index plus page, e.g. page 20 and the third article (index
                    // 2) give 22.
                    val article = Article.fromJson(
                        detail.article, detailSources, channel.id, channel.category, index + page, false
                    )

                    detail.article.tags?.onEach { tag ->
                        tags.add(Tag(article.id, article.channelId, tag, article.channelCategory))
                    }

                    article
                } else {
                    null
                }
            }

        // All three writes share one transaction, so a failure leaves none of them applied. New
        // sources are inserted before the channel links and articles that refer to them.
        database.withTransaction {
            // Only sources that are not yet stored are inserted.
            database.channelSourceDao().insertAll(sources.filterNot { it in knownSources })
            database.channelDao().replaceSources(channel, channelSources)
            database.articleDao().replaceArticles(channel, articles, tags)
        }
    }

    /**
     * Loads the channel of the search engine, identified by an ID derived from the engine's key.
     */
    suspend fun loadChannel(): Channel =
        database.channelDao().getOrCreate(engine.key.hashGuid(), engine.label)
}
