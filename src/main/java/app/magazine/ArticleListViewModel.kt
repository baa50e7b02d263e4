package app.magazine

import app.analytics.ContentType
import app.analytics.PageInfo
import app.analytics.PageViewEventData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.toLiveData
import lorvato.LorvaTo
import app.media4.BaseAnalyticsViewModel
import app.shared.util.mapJsonToArticleDetail
import app.search2.ArticleQuery as ArticleDataSource
import app.search2.ChannelContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import app.json3.valueAtPath
import app.article2.ArticleQueryCallable as ArticleDaoCallable
import datasource.PositionedDataSourceFactory
import app.decoration.ItemStyle as ArticleStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.navbar.NavigationBarConfig
import session.SessionState
import app.channelfilter.ArticleAuthors as ArticleSourceTagsProfile
import app.config.AppUtils
import app.article.metadata.UploadConfig
import insert.InsertBase
import java.util.TreeMap
import java.util.LinkedHashSet

/**
 * View model of a channel's article list: paged articles, profile sync for the loaded articles
 * and the page view data reported for the channel.
 */
open class ArticleListViewModel(
    @JvmField
    val context: ChannelContext,
    @JvmField val styleMap: Map<*, *>?,
) : BaseAnalyticsViewModel(context) {
    /**
     * Reading this before it is set throws; check isProfilesMainCollectionInitialized first.
     */
    lateinit var profilesMainCollection: ProfileCollection

    val isProfilesMainCollectionInitialized: Boolean
        get() = ::profilesMainCollection.isInitialized

    /** Highest article count seen by [updateChannelId]. */
    var maxIndex: Int = 0
        private set

    private var lastChannelId: Long? = null

    /** Returns true when a changed id comes with a larger article count than seen before. */
    fun updateChannelId(id: Long): Boolean {
        val channelId = id
        val last = lastChannelId
        var changed = false
        // The first call only records the id. A count is taken only when a later id differs from
        // the last one. For example, with maxIndex 0, ids 5 then 7 with count 12 return true and
        // set maxIndex to 12. Calling again with 7 returns false.
        if (last != null && channelId != last) {
            lastChannelId = channelId
            // Blocks the calling thread until the count query returns.
            val currentCount = runBlocking { ChannelCategoryFetcher(this@ArticleListViewModel)() }
            if (currentCount > maxIndex) {
                maxIndex = currentCount
                changed = true
            }
        }
        // Also records the very first id, so only a second or later call can report a change.
        lastChannelId = channelId
        return changed
    }

    /** Style of the channel, built from the "style" entry of the style map when there is one. */
    private val style = ArticleStyle(
        context,
        if (styleMap != null) valueAtPath("style", styleMap, true).asType(Map::class.java, true) as Map<*, *>? else null
    )

    /** The channel context, for the list's binding. */
    fun getContext(): ChannelContext = context

    open fun getStyle(): ArticleStyle {
        return style
    }

    private val navigationBarConfig = lazy(LazyValueSupplier(this, 3))

    /** The navigation bar's config, set again after each refresh (RefreshStateCoroutine). */
    @JvmField
    val profileState = app.network.MutableObservableValue<NavigationBarConfig?>()

    /** The top bar that the page's header binding shows: profileState. */
    override fun getPageStateLive() = profileState

    val tagsState = lazy(LazyValueSupplier(this, 1))

    /**
     * Sources are loaded once, at construction. Their filters are sorted by key before hashing, so
     * key order never changes tagsJson.
     */
    @JvmField
    var articles: List<*> = context.getInsertProvider().getInserts(context)

    /** Hash of the sources' filters, each sorted by key. */
    @JvmField
    var tagsJson: String = AppUtils.md5Hex(articles.map { source -> (source as InsertBase?)?.data?.let { TreeMap(it) } }.toString())

    /** Profile IDs currently awaiting fetch. */
    @JvmField
    val pendingIds = LinkedHashSet<String>()

    @JvmField
    val loadedIds = LinkedHashSet<String>()

    private val boundaryCallback = lazy(LazyValueSupplier(this, 5))

    /** Whether the channel is refreshing (the list binding's pull-to-refresh spinner). */
    @JvmField
    val refreshing = app.network.g0_2.l(context.channelRepository().state, ChannelStateMapper.INSTANCE)

    /**
     * True while the first page loads (the list binding shows its progress then). Reading .value
     * here creates the boundary callback during construction, before init uses it.
     */
    @JvmField
    val loading = (boundaryCallback.value as ArticleAuthors).errorState

    /**
     * maxSize must be at least pageSize + 2 × prefetchDistance (20 + 2 × 15 = 50), or building the
     * config fails. Without placeholders, only loaded items are counted.
     */
    private val pagingConfig = Config(
        pageSize = 20,
        prefetchDistance = 15,
        enablePlaceholders = false,
        maxSize = 50
    )

    /** Paged channel articles. */
    @JvmField
    val refreshJob = app.network.g0_2.e(liveData { emitSource(loadArticles()) })

    /** The paged articles under the name the list bindings bind the grid's cells by. */
    @JvmField
    val cells = refreshJob

    /** Id of the channel's first article in sort order. */
    val sourceFlow = run {
        val articleDao = context.database.articleDao()
        val id = context.channel.id
        val category = context.channel.category
        // Articles without a sort are left out. Ties on sort fall back to newest cdate, then
        // highest id, so one row is picked consistently.
        val query: app.transaction.SqlQuery = statements.RoomStatementFactory.acquire(
            2,
            "SELECT id FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC LIMIT 1"
        )
        // Bind indexes are 1-based and fill the two placeholders in order: channel id, then
        // category.
        query.bindLong(1, id)
        query.bindString(2, category)
        val database: androidx.room.RoomDatabase = articleDao.database
        app.network.g0_2.e(database.invalidationTracker.createLiveData(arrayOf("article"), true, ArticleDaoCallable(articleDao, query, 16)))
    }

    /** The first article's id under the name the list fragments observe it by. */
    @JvmField
    val articlesFlow = sourceFlow

    @JvmField
    val countFlow = app.network.g0_2.l(context.getArticleRepository().updates, MapCallback(this, 1))

    /** The channel's upload config, which the reporter-source check reads. */
    @Suppress("UNCHECKED_CAST")
    internal val ownerState = lazy(LazyValueSupplier(this, 4)) as Lazy<UploadConfig>

    /** Whether the new-article button shows: the channel has a reporter source the user may write to. */
    @JvmField
    val fabVisible = app.network.g0_2.p(SessionState.current, MapCallback(this, 0))

    private val dataSourceState = lazy(LazyValueSupplier(this, 0))

    private val pageType = PageInfo.ARTICLE_LIST

    private val pageViewEvent = PageViewEventData(ContentType.CHANNEL, context.channel.id.toString())

    /**
     * A detached context starts loading through the boundary callback and clears the repository;
     * otherwise the repository refreshes.
     */
    init {
        if (context.isDetached) {
            (boundaryCallback.value as ArticleAuthors).startLoading()
            context.channelRepository().clear()
        } else {
            context.channelRepository().refresh()
        }
    }

    /** Articles come from the channel's data source when it has one, else from the database. */
    open suspend fun loadArticles() = run {
        val factory = (dataSourceState.value as ArticleDataSource?)?.createFactory()
            ?: context.database.articleDao().articlesFactory(context.channel.category, context.channel.id)
        PositionedDataSourceFactory(
            factory.map { ResultTransformer(this, 0).apply(it) }.mapByPage { ResultTransformer(this, 1).apply(it) as List<Any> },
            this::countDataSourceArticles,
            LazyValueSupplier(this, 2),
        ).toLiveData(pagingConfig, boundaryCallback = boundaryCallback.value as ArticleAuthors)
    }

    final override fun getContent(): PageViewEventData = pageViewEvent

    override fun getPageInfo(): PageInfo = pageType

    fun refresh() {
        // Runs in viewModelScope on IO, so it is cancelled when the model is cleared. The
        // repository call below runs at once, without waiting for it.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            this@ArticleListViewModel.refreshArticles()
        }

        if (context.isDetached) {
            context.channelRepository().clear()
        } else {
            context.channelRepository().refresh()
        }
    }

    /**
     * Uses the same source choice as loadArticles, so the total matches the listed items.
     */
    suspend fun countDataSourceArticles(): Int {
        val dataSource = dataSourceState.value as ArticleDataSource?
        if (dataSource == null) {
            val channel = context.channel
            return context.database.articleDao().loadCategoryCount(channel.id, channel.category)
        }
        return dataSource.count()
    }

    open fun createSourceTags(articleSourceTagsProfile: ArticleSourceTagsProfile, style: ArticleStyle): LorvaTo {
        return mapJsonToArticleDetail(articleSourceTagsProfile, context).createRenderer(style)
    }

    open fun getProfileState(): NavigationBarConfig = navigationBarConfig.value as NavigationBarConfig

    /** countDataSourceArticles under the name its compiled continuation (LoadContinuation) resumes it by. */
    suspend fun load(): Int = countDataSourceArticles()

    /** countDataSourceArticles under the name its bound reference (ActionDispatcher kinds 13, 14) calls it by. */
    suspend fun reload(): Int = countDataSourceArticles()

    companion object {
        /** loadArticles' body under the name its compiled continuation (ViewModelContinuation) resumes it by. */
        @JvmStatic
        suspend fun pagedArticles(model: ArticleListViewModel) = model.loadArticles()
    }
}
