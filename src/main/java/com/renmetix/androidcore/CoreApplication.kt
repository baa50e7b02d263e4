/*
 * Builds the whole application object graph by hand when the process starts, then publishes it as
 * an AppComponent for the rest of the app to read. onCreate runs one long sequence: open the
 * shared preference serializer, reconcile stored settings with the built-in magazine
 * configuration, create the database and repositories, then assemble an HTTP client that tags each
 * request with device parameters. Most objects are created once here and handed to several
 * consumers, so the same serializer, preferencesStore, database and contentClient instances are
 * shared across the graph. Lazy factories are forced before MainViewModel and AppComponent are
 * built, and configuration, fonts and crash-reporter keys are set up only after the component
 * exists.
 */
package com.renmetix.androidcore

import A.LazyFactory
import app.payload.ActionPayload
import app.channel.CachedConfigFile
import E4.ClientFactory
import app.comments.CommentStore
import io.pebbletemplates.pebble.PebbleEngine
import G3.KeyValueStore
import taxonomy.TaxonomyRepository
import storage.database.CoreDatabaseProvider
import app.timeline.TimelineRepository
import J8.ApiClientBuilder
import app.article2.ChannelSourceDao
import J8.ContentLoader
import app.article2.StateManager
import app.article2.AppServices
import app.network.ConstantState
import app.channel2.ChannelSync
import app.database.ReadArticlesStore
import app.database.ChannelChannelRepository
import app.shared.ActionHolder
import T7.Mapper
import U6.NetworkModule
import loading.TemplateLoader
import android.app.Application
import android.provider.Settings
import app.params.RequestParams
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import app.work.ComponentOwner
import g6.CrashReporter
import font.FontRegistry
import app.json3.Registry
import app.json3.RegistryKey
import java.io.File
import java.util.Locale
import java.util.function.Function
import java.util.stream.Stream
import app.version2.SessionHandle
import app.service.ServiceConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.main.ActivityTracker
import app.main.AppComponent
import app.main.StorageFactory
import app.main.MainViewModel
import app.main.resourcesDir
import ready.ReadyHelper
import app.media4.SourceHolder
import app.component.AssetLoader
import app.component.ArticleQuery
import inbox.ObjectRefUnused
import inbox.MediaHolder
import net.time4j.android.ApplicationStarter
import client.LoginClient
import o7.DeviceInfoInterceptor
import p6.ContentApi
import app.preferences.PreferenceStore
import app.config.ConfigComponentFactory
import app.alerts.InAppAlertManager
import app.analytics.AnalyticsEventRepository
import app.analytics.AppPreferencesRepository
import app.analytics.FontLoader
import app.outbox.OutboxCache
import app.customtabs.CustomTabsConnection
import app.profile.DefaultLoader
import lazy.LazyValue
import u9.DefaultPreferencesProvider
import app.profiles2.ProfileRepository
import androidx.lifecycle.MutableLiveData
import app.schedule.ScheduleRepository
import app.schedule.ScheduleLoader
import app.status.AppStatus
import app.network.MutableObservableValue

/**
 * Owns the single AppComponent for the process and exposes it through the component field, which
 * is what ComponentOwner consumers read.
 */
class CoreApplication : Application(), ComponentOwner {
    /**
     * Stays null until the end of onCreate, so anything reading it during earlier startup steps
     * sees null.
     */
    @JvmField
    var component: AppComponent? = null

    @JvmField
    var enabled = true

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope, and the
     * empty handler discards uncaught exceptions from launched coroutines instead of letting them
     * crash the process. The scope is passed into AppComponent.
     */
    @JvmField
    val appScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Order matters throughout: most objects below take earlier ones as constructor arguments or
     * fields, so moving a line above the objects it reads does not compile, or leaves a field
     * unset.
     */
    override fun onCreate() {
        super.onCreate()
        val activityLifecycleCallbacks = ActivityTracker(this)
        // Registered before any other setup so that activity callbacks are tracked from the first
        // activity onward.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // One serializer is opened here and shared by the preference repositories, the
        // read-articles store, the database factory, the content repository and AppServices, so
        // they all read and write the same backing store.
        val serializer = app.prefs.PreferenceStore.open(applicationContext)
        val contextProvider = SessionHandle(applicationContext)
        val jsonConverter = ActionHolder(serializer)
        val preferencesStore = AppPreferencesRepository()
        preferencesStore.first = serializer
        // Kotlin lazy only runs DefaultPreferencesProvider on first read, so the default
        // preferences are built only if something asks for them.
        preferencesStore.second = lazy(DefaultPreferencesProvider)
        val preferences = preferencesStore.getPreferencesOrDefault()
        // Publishes the repository as a global before any of the objects below are created.
        AppStatus.preferences = preferencesStore
        val magazineConfiguration = MagazineConfiguration()
        val current = preferences.magazineConfiguration
        // Only values set in the built-in configuration are compared with the stored one
        val configurationUnchanged =
            (magazineConfiguration.baseUrl == null || magazineConfiguration.baseUrl == current.baseUrl) &&
                (magazineConfiguration.loginUrl == null || magazineConfiguration.loginUrl == current.loginUrl) &&
                (magazineConfiguration.proxyUrl == null || magazineConfiguration.proxyUrl == current.proxyUrl) &&
                (magazineConfiguration.socialUrl == null || magazineConfiguration.socialUrl == current.socialUrl) &&
                (magazineConfiguration.socketUrl == null || magazineConfiguration.socketUrl == current.socketUrl) &&
                (magazineConfiguration.discoveryUrl == null || magazineConfiguration.discoveryUrl == current.discoveryUrl) &&
                (magazineConfiguration.platform == null || magazineConfiguration.platform == current.platform) &&
                (magazineConfiguration.discoveryServiceResponse == null || magazineConfiguration.discoveryServiceResponse == current.discoveryServiceResponse)
        // Example: if the built-in baseUrl is "x" and the stored one is "y", the check is false
        // and the stored magazineConfiguration is replaced as a whole, so any field left null in
        // the built-in copy also replaces its stored value. Preferences are re-read before copy,
        // so only that one field changes.
        if (!configurationUnchanged) {
            preferencesStore.savePreferences(
                preferencesStore.getPreferencesOrDefault().copy(magazineConfiguration = magazineConfiguration)
            )
        }
        // contentCache and secondaryCache (below) are two separate PreferenceStore instances over
        // the same serializer.
        val contentCache = PreferenceStore(serializer)
        val favoritesStore = ReadArticlesStore()
        favoritesStore.store = serializer
        // Read only after store is set, since the ids come from the serializer.
        val favoriteIds = favoritesStore.readArticles
        // The read-articles holder, seeded with the ids loaded from disk; LorvaTo.markAsRead
        // posts the new set to it.
        val idsState = MutableObservableValue(favoriteIds)
        favoritesStore.holder = idsState
        val secondaryCache = PreferenceStore(serializer)
        // The low four bits hold the size class: a value of 4 (xlarge) gives true, while 2
        // (normal) gives false.
        val screenLayout = resources.configuration.screenLayout
        // A device without an android_id cannot start the app. The id goes into RequestParams, and
        // through it into every request via DeviceInfoInterceptor.
        val deviceId = Settings.Secure.getString(contentResolver, "android_id")
            ?: throw IllegalStateException("Unable to determine device id")
        // Screen size class large (3) or bigger
        val deviceInfo = RequestParams(preferencesStore, deviceId, (screenLayout and 0xf) >= 3)
        val buildInfo = CustomTabsConnection(this)
        val clientProvider = ChannelSourceDao(5)
        val clientAdapter = ServiceConfig(clientProvider, 2)
        val serviceBinding = ChannelChannelRepository(clientProvider, buildInfo, deviceInfo)
        // Double-checked locking: the fast path skips the lock once an instance exists, and the
        // second check inside synchronized stops two threads that both saw null from creating two
        // databases.
        val database = CoreDatabase.instance ?: synchronized(CoreDatabase.lock) {
            CoreDatabase.instance ?: CoreDatabaseProvider.createDatabase(this, serializer).also { CoreDatabase.instance = it }
        }
        val contentRepository = StateManager()
        contentRepository.serializer = serializer
        contentRepository.database = database
        // CommentStore receives contentRepository itself, and lazy defers building the dao until
        // first access, by which time serializer and database are already assigned.
        contentRepository.dao = lazy(CommentStore(contentRepository, 14))
        val dataSource = AppServices()
        dataSource.source = serializer
        // AppServices reads the entry-point parser through a LazyValue.
        dataSource.helper = LazyValue(DefaultLoader)
        val fileStorage = MediaHolder(applicationContext)
        // ReadyHelper is configured only through fields, so every assignment below must be made
        // before it is used.
        val dataLayer = ReadyHelper()
        dataLayer.context = applicationContext
        dataLayer.database = database
        dataLayer.cacheDir = cacheDir
        dataLayer.contentRepository = contentRepository
        dataLayer.contentCache = contentCache
        dataLayer.preferencesStore = preferencesStore
        dataLayer.dataSource = dataSource
        dataLayer.favoritesStore = favoritesStore
        dataLayer.fileStorage = fileStorage
        dataLayer.secondaryCache = secondaryCache
        dataLayer.contextProvider = contextProvider
        val clientBuilder = NetworkModule.createClientBuilder(applicationContext)
        val deviceInfoInterceptor = DeviceInfoInterceptor(deviceInfo)
        // Added before build() so the client built on the next line carries the interceptor, and
        // through it the deviceInfo values.
        clientBuilder.interceptors().add(deviceInfoInterceptor)
        val httpClient = clientBuilder.build()
        // Registry.getInstance() is also read further down for the DEFAULT entry.
        val apiClientBuilder: ApiClientBuilder = NetworkModule.createApiBuilder(Registry.getInstance())
        apiClientBuilder.httpClient = httpClient
        val contentApi = ContentApi(serviceBinding, jsonConverter, preferencesStore, apiClientBuilder)
        val resourceProvider = ConstantState<Any?>(clientProvider, buildInfo, deviceInfo, 14)
        val contentLoader = ContentLoader(apiClientBuilder, resourceProvider, jsonConverter, preferencesStore, dataLayer)
        val contentService = LoginClient(contentApi, contentLoader)
        val clientConfig = ConfigComponentFactory(deviceInfo)
        val contentClient = ClientFactory.create(applicationContext, jsonConverter, contentService, clientConfig)
        val fontCache = FontRegistry()
        val fontStore = FontLoader(fontCache, File(resourcesDir, "fonts"), assets)
        val resourceLoader = ConstantState<Any?>(resourcesDir, assets, fontStore, contentClient, preferencesStore)
        // The remote configuration file lives in cacheDir, which Android may clear, so its
        // contents can disappear between launches.
        val remoteConfig = CachedConfigFile(applicationContext, File(cacheDir, "remote-config.json"))
        val assetLoader = AssetLoader(assets)
        val configManager = ActionPayload()
        configManager.remoteConfig = remoteConfig
        configManager.assetLoader = assetLoader
        configManager.resourceProvider = resourceLoader
        configManager.preferencesStore = preferencesStore
        configManager.repository = contentRepository
        configManager.registryEntry = Registry.getInstance().get(RegistryKey.DEFAULT)
        // Each ChannelChannelRepository(contentClient) call here and below creates a distinct
        // instance; configManager, updateChecker and bindingWithRepository do not share one.
        configManager.serviceBinding = ChannelChannelRepository(contentClient)
        // Starts as an empty observable; nothing is posted to it here.
        configManager.config = MutableObservableValue()
        val updateChecker = ChannelSync()
        updateChecker.primary = preferencesStore
        updateChecker.secondary = database
        updateChecker.tertiary = configManager
        updateChecker.quaternary = ChannelChannelRepository(contentClient)
        val syncCoordinator =
            TimelineRepository(preferencesStore, contentClient, database, configManager, updateChecker, contentRepository)
        // stateHolder is passed to MainViewModel and AppComponent both directly and wrapped in
        // stateSource, so both refer to one holder.
        val stateHolder = MutableObservableValue<Any?>()
        val stateSource = AppServices()
        stateSource.source = stateHolder
        val downloadQueue = ObjectRefUnused(preferencesStore, contentClient)
        // The integer selects what StorageFactory builds: the casts below show 2 yields a
        // TaxonomyRepository, 1 a ScheduleRepository and 0 an OutboxCache.
        val trackerLazy = lazy(StorageFactory(this, 2))
        val bindingWithRepository = ChannelChannelRepository()
        bindingWithRepository.preferencesStore = preferencesStore
        bindingWithRepository.repository = contentRepository
        bindingWithRepository.binding = ChannelChannelRepository(contentClient)
        // The text templates (welcome-bar labels) use Pebble, each template's name being its own
        // source text; output is not HTML-escaped.
        val textFormatter = PebbleEngine.Builder().loader(TemplateLoader()).autoEscaping(false).build()
        val syncManager = ProfileRepository(preferencesStore, contentClient, database)
        val managerLazy = lazy(StorageFactory(this, 1))
        // Mapper receives managerLazy itself, so it reads the same ScheduleRepository that
        // editionManager gets.
        val serviceLazy = lazy(Mapper(managerLazy, 23))
        val mediaLazy = lazy(StorageFactory(this, 0))
        // The controller's factory receives mediaLazy itself rather than its value, so both end up
        // with a single OutboxCache.
        val controllerLazy = lazy(LazyFactory(contentRepository, clientProvider, mediaLazy, 20))
        // Forcing the lazies here creates these objects now. A factory returning any other type
        // fails with ClassCastException during startup.
        val tracker = trackerLazy.value as TaxonomyRepository
        val editionManager = managerLazy.value as ScheduleRepository
        val mediaHandler = mediaLazy.value as OutboxCache
        val controller = controllerLazy.value as InAppAlertManager
        val serviceLocator = MainViewModel(
            this, updateChecker, syncCoordinator, downloadQueue, tracker, contentClient, bindingWithRepository,
            contentRepository, editionManager, syncManager, database, preferencesStore, contentService, clientAdapter,
            configManager, stateHolder, contentCache, dataLayer, mediaHandler, controller, fileStorage, secondaryCache
        )
        // Built after serviceLocator because it takes that view model as an argument.
        val backgroundScheduler = AnalyticsEventRepository(database, serviceLocator, applicationContext)
        val componentContext = applicationContext
        val fontAdapter = ServiceConfig(fontCache, 28)
        val assetReader = ArticleQuery(assets, 18, applicationContext)
        val clientContextProvider = SessionHandle(clientProvider, 18)
        val session = SourceHolder(clientProvider)
        // Kotlin lazy caches its first value, so this is the same TaxonomyRepository instance as the one
        // handed to MainViewModel.
        val componentTracker = trackerLazy.value as TaxonomyRepository
        val editionService = serviceLazy.value as ScheduleLoader
        // Every value passed in has been fully wired above; the later steps use component, so this
        // assignment must come first.
        component = AppComponent(
            componentContext, database, serializer, contextProvider, appScope, contentClient, clientProvider,
            clientAdapter, resourceLoader, fontAdapter, assetReader, textFormatter, bindingWithRepository,
            contentRepository, jsonConverter, preferencesStore, favoritesStore, contentCache, deviceInfo, clientConfig,
            contentService, secondaryCache, serviceBinding, updateChecker, configManager, syncCoordinator,
            serviceLocator, stateSource, stateHolder, contentResolver, packageManager, clientContextProvider, session,
            backgroundScheduler, componentTracker, buildInfo, syncManager, editionService, dataSource
        )
        // The root context that screens load goes through the component.
        clientAdapter.component = component!!
        // Runs only after component is set and clientAdapter is linked to it.
        configManager.initialize()
        fontStore.loadFonts()
        // Initializes the Time4J Android library with this Application.
        ApplicationStarter.initialize(this, true)
        // Reached through the crash reporter's internal core and controller.
        val crashController = CrashReporter.getInstance().core.controller
        try {
            (crashController.userMetadata.customKeys as KeyValueStore).put("buildType", "release")
        } catch (e: IllegalArgumentException) {
            val context = crashController.context
            // Rejected keys only fail debuggable builds
            if (context != null && (context.applicationInfo.flags and 2) != 0) {
                throw e
            }
        }
    }

    companion object {
        const val DEFAULT = 0
    }
}
