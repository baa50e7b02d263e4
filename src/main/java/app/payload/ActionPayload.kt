package app.payload

import app.analytics.AppPreferencesRepository
import app.article.metadata.SearchContent
import app.features.MessagingFeature
import app.article2.StateManager
import app.channel.AppConfig
import app.channel.CachedConfigFile
import app.channel.SyncJob
import app.component.AssetLoader
import app.database.ChannelChannelRepository
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.network.ConstantState
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.engine.feature.MessengerFileUploadConfiguration
import com.renmetix.androidcore.engine.feature.SearchEnginesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The config manager that CoreApplication builds: it holds the app's configuration (the
 * server's `v2/conf` answer over the bundled assets) as an [AppConfig], in [current] and in the
 * live [config]. The last answer is kept in [remoteConfig], so a start without network still
 * finds the configuration it had.
 */
class ActionPayload {
    lateinit var remoteConfig: CachedConfigFile
    lateinit var assetLoader: AssetLoader
    lateinit var resourceProvider: ConstantState<*>
    lateinit var preferencesStore: AppPreferencesRepository
    lateinit var repository: StateManager
    var registryEntry: Any? = null
    lateinit var serviceBinding: ChannelChannelRepository
    lateinit var config: MutableLiveData<AppConfig?>

    /** The configuration in force; null until one is loaded and after logout. */
    @JvmField
    var current: AppConfig? = null

    private val lock = Mutex()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mapAdapter = JsonCodec.instance.adapter(JsonMaps.mapType)

    /** Loads the stored configuration at once, then asks the server for a fresh one. */
    fun initialize() {
        scope.launch {
            loadConfig()
            runCatching { refresh() }
        }
    }

    /** The cached server answer, or the bundled core_remote.json when none is cached. */
    suspend fun loadConfig(): AppConfig? = withContext(Dispatchers.IO) {
        val cached = runCatching { remoteConfig.readText() }.getOrNull()
            ?.let { runCatching { mapAdapter.fromJson(it) as Map<*, *>? }.getOrNull() }
        publish(cached)
    }

    /** Asks the server for the configuration again; the refresh of the whole app starts here. */
    suspend fun refresh() {
        refreshConfig(null)
    }

    /**
     * Fetches `v2/conf` from the stored base URL (SyncJob) unless [response] already holds its
     * text, stores it and publishes the configuration built from it. One refresh runs at a time.
     */
    suspend fun refreshConfig(response: String?): AppConfig? = lock.withLock {
        val text = response ?: SyncJob().syncChannelToken(this)
        val map = mapAdapter.fromJson(text) as Map<*, *>? ?: return@withLock current
        withContext(Dispatchers.IO) { remoteConfig.writeText(text) }
        publish(map)
    }

    private fun publish(raw: Map<*, *>?): AppConfig? {
        val assets = assetLoader.loadConfiguration()
        val user = repository.loadUserProfile()
        val appConfig = AppConfig(
            raw ?: assets.coreRemote, assets.coreSelectors, assets.coreI18n, assets.projectI18n,
            user?.uid, preferencesStore.getPreferencesOrDefault().language, preferencesStore, repository
        )
        current = appConfig
        applyFeatures(appConfig)
        config.postValue(appConfig)
        return appConfig
    }

    /**
     * The features that read their settings from a shared holder: the search engines
     * (config.search, SearchContent.configuration) and the messenger's attachment limits
     * (config.messenger.fileUpload, MessagingFeature.uploadConfiguration). A section that is
     * missing or does not decode leaves the holder as it was.
     */
    private fun applyFeatures(appConfig: AppConfig) {
        (appConfig.findValue("config.search").decode(SearchEnginesConfiguration::class.java) as SearchEnginesConfiguration?)?.let {
            SearchContent.configuration = it
        }
        (appConfig.findValue("config.messenger.fileUpload").decode(MessengerFileUploadConfiguration::class.java) as MessengerFileUploadConfiguration?)?.let {
            MessagingFeature.uploadConfiguration = it
        }
    }
}
