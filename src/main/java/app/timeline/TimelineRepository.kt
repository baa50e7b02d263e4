package app.timeline

import app.analytics.AppPreferencesRepository
import app.article2.StateManager
import app.channel2.ChannelSync
import app.channel.AppConfig
import app.config.ServiceFactory
import app.payload.ActionPayload
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.toSource
import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import com.renmetix.androidcore.engine.timeline.json.ArticlesByIdResponse
import com.renmetix.androidcore.engine.timeline.json.TimelineRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.renmetix.androidcore.engine.database.entity.Article as ArticleEntity

/**
 * Loads channel timelines and single articles from the content API and keeps them in the
 * database. Syncs run one at a time.
 */
class TimelineRepository(
    val notificationHelper: AppPreferencesRepository,
    val serviceFactory: ServiceFactory,
    val database: CoreDatabase,
    val actionPayload: ActionPayload,
    val channelSync: ChannelSync,
    val stateManager: StateManager,
) {
    private val mutex = Mutex()

    /** Built on every access from the current preferences, so a changed source takes effect. */
    val apiService: TimelineApi
        get() = serviceFactory.createService(
            TimelineApi::class.java,
            notificationHelper.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
        ) as TimelineApi

    fun getApi(): TimelineApi = apiService

    fun language(): String? = notificationHelper.getPreferencesOrDefault().language

    fun getLanguage(): String? = language()

    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }

    suspend fun fetchArticleByLink(link: String): Map<String, Any?>? =
        SuspendTask().fetchArticleByLink(this, link)

    /** Loads and stores each article's detail in turn, in the repository's language. */
    suspend fun fetchArticlesById(articleIds: List<Long>): List<Any?> =
        articleIds.map { id -> withContext(Dispatchers.IO) { ArticleDetailLoader(this@TimelineRepository, id, null)() } }

    suspend fun getArticlesById(ids: List<Long>): ArticlesByIdResponse? =
        apiService.getArticlesById(ids.joinToString(","), language())

    /** Stores the response's unknown sources; the map holds the article and its sources. */
    suspend fun toArticleDetail(response: ArticleDetailResponse): Map<String, Any?>? {
        val sources = saveSources(response)
        return mapOf("article" to response.article, "sources" to sources)
    }

    suspend fun saveArticleDetail(response: ArticleDetailResponse): Any? = toArticleDetail(response)

    private suspend fun saveSources(response: ArticleDetailResponse): List<Source> {
        val known = database.channelSourceDao().getAllSources()
        val sourceTypes = (actionPayload.current as AppConfig?)?.sourceTypes
        val sources = response.sources.map { json -> known.firstOrNull { it.id == json.id } ?: Source.toSource(json, sourceTypes) }
        database.channelSourceDao().insertAll(sources.filterNot { it in known })
        return sources
    }

    /** Each article also goes into the given channel, as a copy under its id and category. */
    suspend fun saveArticles(articles: List<ArticleEntity>, channel: Channel) {
        copyArticlesToChannel(this, channel, articles)
    }

    /**
     * Fetches the articles that are missing locally (article id to the ids of the channels that
     * show it) and stores one copy in each of those channels.
     */
    suspend fun syncChannelArticles(channelsByArticle: Map<Long, List<Long>>) {
        val response = getArticlesById(channelsByArticle.keys.toList()) ?: return
        for (detail in response.articles) {
            val articleId = detail.article.id.toLong()
            val source = saveSources(detail).firstOrNull() ?: continue
            for (channelId in channelsByArticle[articleId].orEmpty()) {
                val channel = database.channelDao().getChannel(channelId) ?: continue
                database.articleDao().insertArticles(listOf(
                    ArticleEntity.fromJson(detail.article, source.id, channel.id, channel.category, null, detail.article.hasVideoMedia())
                ))
            }
        }
    }

    /** Syncs the timeline of every given channel. */
    suspend fun saveAll(channels: List<Channel>) = fetchPostsForSpecifiedChannels(channels)

    suspend fun fetchPostsForSpecifiedChannels(channels: List<Channel>) = syncTimeline(channels, 24, 0)

    suspend fun loadChannelArticles(channel: Channel, preFetch: Int, postFetch: Int) =
        createCollectionSpec(this, channel, preFetch, postFetch)

    suspend fun refresh(channel: Channel, preFetch: Int, postFetch: Int) =
        createCollectionSpec(this, channel, preFetch, postFetch)

    private suspend fun syncTimeline(channels: List<Channel>, preFetch: Int, postFetch: Int) {
        if (channels.isEmpty()) return
        withLock {
            val specs = channels.map { ArticleCollectionSpec(it.id.toString(), it.category) }
            val response = apiService.getTimeline(TimelineRequestBody(language()!!, specs), preFetch, postFetch)
            val missing = TimelineSyncCoroutine(response.collections, this, specs).invoke()
            if (missing.isNotEmpty()) {
                saveMissingArticles(missing)
            }
        }
    }

    /** Articles that the timeline named but that are stored nowhere are fetched and stored. */
    private suspend fun saveMissingArticles(missing: List<MissingArticle>) {
        val response = getArticlesById(missing.map { it.articleId }.distinct()) ?: return
        val entities = missing.mapNotNull { entry ->
            val detail = response.articles.firstOrNull { it.article.id.toLong() == entry.articleId }
                ?: return@mapNotNull null
            val source = saveSources(detail).firstOrNull() ?: return@mapNotNull null
            ArticleEntity.fromJson(detail.article, source.id, entry.channelId, entry.channelCategory, entry.sort, detail.article.hasVideoMedia())
        }
        if (entities.isNotEmpty()) {
            database.articleDao().insertArticles(entities)
        }
    }

    companion object {
        @JvmStatic
        suspend fun copyArticlesToChannel(repository: TimelineRepository, channel: Channel, articles: List<ArticleEntity>) {
            // A copy that the channel holds already, as it is, is not written again: a write reloads
            // every list of the table (the agenda's paged list, whose end then syncs again).
            val stored = repository.database.articleDao().getChannelArticles(channel.id, channel.category)
            val copies = articles.map { it.copy(channelId = channel.id, channelCategory = channel.category) }.filter { it !in stored }
            repository.database.articleDao().insertArticles(copies)
        }

        @JvmStatic
        suspend fun createCollectionSpec(repository: TimelineRepository, channel: Channel, preFetch: Int, postFetch: Int) =
            repository.syncTimeline(listOf(channel), preFetch, postFetch)
    }
}
