package app.navigation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.channel.AppConfig
import app.channel.RemoteConfigData
import app.config.ConfigComponentFactory
import app.config.FullRefreshResult
import app.main.AppComponent
import app.style.NavigationBarStyle
import app.json3.JsonMaps
import app.search2.ArticleQuery
import app.search2.ChannelRepository
import app.search2.ChildContext
import app.search2.RootContext
import com.renmetix.androidcore.content.tabs.TabJson
import tablayout.LayoutType
import app.ui.badge.Tab
import com.renmetix.androidcore.engine.database.entity.Channel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The view model of the content screen: ContentFragment creates it through
 * ContentViewModelFactory, and the DestinationStartFragment of each tab reads the same instance.
 * It holds the tabs of the bottom navigation, built from the app config (loadTabs), the style of
 * the bar, and the downloads that run meanwhile.
 */
class ArticleDetailViewModel(
    @JvmField val repository: ConfigComponentFactory,
    @JvmField val appComponents: AppComponent,
    @JvmField val savedState: SavedStateHandle,
) : ViewModel() {

    /** The tabs of the bottom navigation, at most five, in config order; none until loadTabs has run. */
    @JvmField
    val itemsLiveData = ObservableField<List<Tab>>(emptyList())

    /** The style of the bottom navigation bar, set for each config (ContentStateMapper kind 0). */
    @JvmField
    val tabsSource = ObservableField<NavigationBarStyle?>()

    /** The tab that ContentFragment saved before the screen was recreated. */
    val selectedTab: Int?
        get() = savedState.get<Int>(SELECTED_TAB)

    /** True while a pull-to-refresh runs the full refresh of the main view model. */
    @JvmField
    val refreshing = ObservableBoolean(false)

    /** Serialises the reloads of the tabs. */
    @JvmField
    val toggle = Mutex()

    /** The app config as the config manager publishes it. */
    @JvmField
    val dataSource: LiveData<AppConfig?> = appComponents.actionPayload.config

    /** The last refresh result that the screen has taken in (ContentStateMapper kind 1). */
    @JvmField
    var detailSource: FullRefreshResult? = null

    /** The running downloads that are observed, by work id. */
    @JvmField
    val expandedTabs = LinkedHashMap<UUID, LiveData<*>>()

    /** Carries the state changes of the observed downloads. */
    @JvmField
    val tabsFlow = MediatorLiveData<Any?>()

    /** The router for the current config; a new config builds a new root context. */
    @JvmField
    val channelFlow: LiveData<ActionRouter?> = dataSource.map { ContentStateMapper(this, 0).invoke(it) as ActionRouter? }

    /** The bar style of the current config (set by [channelFlow]'s mapping), whose bar colour the download bar takes. */
    val tabsSnapshot: LiveData<NavigationBarStyle?> = channelFlow.map { tabsSource.get() }

    /** The progress of the single running download, from the work that carries the downloads tag. */
    @JvmField
    val downloadState: LiveData<Any?> = WorkManager.getInstance(appComponents.context)
        .getWorkInfosByTagLiveData(DOWNLOADS_TAG)
        .map { infos: List<WorkInfo> -> ContentStateMapper(this, 3).invoke(infos) }

    /**
     * The content screen's download bar, from [downloadState] (ContentStateMapper kind 3 gives
     * the progress string of the one running download, null while it reports none, and 0 when
     * none or several run): shown while exactly one download runs, indeterminate until it reports
     * progress, and filled to that progress.
     */
    val downloadFlow: LiveData<Boolean> = downloadState.map { it != 0 }
    val statusFlow: LiveData<Boolean> = downloadState.map { it == null }
    val progressFlow: LiveData<Int> = downloadState.map { (it as? String)?.toIntOrNull() ?: 0 }

    /**
     * The main view model's last refresh result as the screen takes it in (ContentStateMapper
     * kind 1, which re-opens or syncs the content on a change); null until one with a config
     * checksum arrives, and the bottom navigation stays hidden meanwhile.
     */
    @JvmField
    val readingFlow: LiveData<FullRefreshResult?> = appComponents.mainViewModel.webAppConfig.map { ContentStateMapper(this, 1).invoke(it) as FullRefreshResult? }
    /** The same result under the name the navigation binding reads it by. */
    val articleFlow get() = readingFlow

    /**
     * Whether the bottom navigation shows: the main view model's tab-bar flag, held false while
     * there are fewer than two tabs (ContentStateMapper kind 2).
     */
    @JvmField
    val bookmarkFlow: LiveData<Boolean> = appComponents.mainViewModel.tabBarVisible.map { ContentStateMapper(this, 2).invoke(it) as Boolean }

    /**
     * The content screen's empty state (ItemCardBinding), shown while no refresh result is in
     * ([readingFlow] null), where a pull to refresh tries again: its colour, picture, title and message.
     */
    @JvmField
    val articleTitleFlow = androidx.lifecycle.MediatorLiveData<Boolean>().apply { addSource(readingFlow) { value = it == null } }
    @JvmField
    val placeholderRes = lazy { androidx.core.content.ContextCompat.getColor(appComponents.context, com.renmetix.tzorg.R.color.colorPrimary) }
    @JvmField
    val empty = app.work.CursorColumns.lazy(app.decoration.EmptyStateIllustration.emptyChannelDetail)
    @JvmField
    val menu = lazy(StringProviders(this, 3))
    @JvmField
    val banner = lazy(StringProviders(this, 2))

    /** Set while a navigation target loads; the content screen shows its spinner meanwhile. */
    val loading: ObservableBoolean
        get() = appComponents.mainViewModel.isLoadingFlow

    /** The bundled configuration and its strings, read from the assets once. */
    @JvmField
    val navigationLazy: Lazy<RemoteConfigData> = lazy { StringProviders(this, 0).invoke() as RemoteConfigData }

    /** True when the channel is shown as an agenda (it has a source of type "agenda"). */
    /** The failed works under [tag] (a send, a post or a download), which the tabs' reload queues again (SyncJob kind 5). */
    suspend fun getWorkInfos(tag: String): List<WorkInfo> = withContext(Dispatchers.IO) {
        WorkManager.getInstance(appComponents.context).getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.FAILED }
    }

    suspend fun isAgendaChannel(channel: Channel): Boolean = CheckAgendaAvailability(this, channel)()

    /**
     * Opens the link that the app was last sent (the main view model's pending deep link) once the
     * content can show it, as an unlocked app does (SessionSyncJob); nothing when none is pending.
     */
    fun startLinkLookup() {
        val main = appComponents.mainViewModel
        val intent = main.deepLinkState.value ?: return
        main.deepLinkState.value = null
        main.handleIntent(intent)
    }

    /** Builds the tabs again for [appConfig], under a root context of its own. */
    suspend fun applyAppConfig(appConfig: AppConfig) {
        loadTabs(appConfig, RootContext(repository.createConditionalProvider(appConfig)))
    }

    /**
     * The context that a tab shows: for an article tab the article that the rule named under
     * "article" yields, else the first channel of the selector named under "parent"; null when the
     * tab's params name neither or nothing matches.
     */
    suspend fun resolveArticleSource(tab: TabJson, parent: ChildContext): ChildContext? {
        val params = tab.params ?: return null
        val article = JsonMaps.valueAtPath("article", params, true).castTo(String::class.java, true)
        if (tab.type == LayoutType.ARTICLE && article != null) {
            return parent.appConfig.articles.firstOrNull { it.id == article }?.config
                ?.let { ArticleQuery(it, parent).getArticleItem() }
        }
        val selector = JsonMaps.valueAtPath("parent", params, true).castTo(String::class.java, true) ?: return null
        return parent.appConfig.findSelector(selector)?.config?.let { ChannelRepository(it, parent).findFirstChannel() }
    }

    companion object {
        /** The key under which ContentFragment saves the selected bottom navigation item. */
        const val SELECTED_TAB = "SELECTED_TAB"

        /** The work tag of the file downloads (SyncJob reads the same tag). */
        const val DOWNLOADS_TAG = "WORK_DOWNLOADS"

        /** The bundled strings (StringProviders kinds 1 and 4), which the empty state reads while no config is in. */
        @JvmStatic
        fun createMetadataState(viewModel: ArticleDetailViewModel) = i18n.Translator(
            null, StringProviders(viewModel, 1).invoke() as Map<*, *>?, StringProviders(viewModel, 4).invoke() as Map<*, *>?,
            java.util.Locale.getDefault().language,
        )
    }
}
