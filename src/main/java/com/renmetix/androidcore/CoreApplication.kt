package com.renmetix.androidcore

import A.LazyFactory
import Ac.ConfigManager
import Ad.TextHandler
import D8.CachedConfigFile
import E4.ClientFactory
import Ec.CommentStore
import Fa.TextFormatter
import G3.KeyValueStore
import G9.Tracker
import Ga.Rule
import H8.DatabaseFactory
import H9.SyncCoordinator
import Ha.Config
import J8.ApiClientBuilder
import J8.ClientProvider
import J8.ContentLoader
import J8.ContentRepository
import J8.DataSource
import J8.ResourceProvider
import K6.UpdateChecker
import K8.FavoritesStore
import K8.ServiceBinding
import La.Extension
import La.RegisterAction
import M.JsonConverter
import Ma.BuiltinExtension
import Na.DefaultModule
import O.Adapter
import Qa.ParserContext
import T7.Mapper
import U6.NetworkModule
import W6.Defaults
import android.app.Application
import android.provider.Settings
import b4.DeviceInfo
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import app.work.ComponentOwner
import g6.CrashReporter
import app.widget.FontCache
import app.json3.Registry
import app.json3.RegistryKey
import java.io.File
import java.util.Locale
import java.util.function.Function
import java.util.stream.Stream
import app.version2.ContextProvider
import kd.HttpClient
import kd.ProviderAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.main.ActivityTracker
import app.main.AppComponent
import app.main.ComponentFactory
import app.main.ServiceLocator
import app.main.resourcesDir
import app.media3.DataLayer
import app.media4.Session
import app.component.AssetLoader
import app.component.AssetReader
import app.component.DownloadQueue
import app.component.FileStorage
import net.time4j.android.ApplicationStarter
import o7.ContentService
import o7.DeviceInfoInterceptor
import p6.ContentApi
import p9.ContentCache
import app.config.ClientConfig
import app.alerts.Controller
import app.analytics.BackgroundScheduler
import app.analytics.LocalStore
import s9.MediaHandler
import app.customtabs.BuildInfo
import app.profile.DefaultLoader
import u9.DefaultPreferencesProvider
import app.profiles2.SyncManager
import app.network.StateHolder
import app.schedule.EditionManager
import app.schedule.EditionService

/**
 * Builds the whole object graph by hand in onCreate. The same serializer, preferences store,
 * database and content client are shared by all parts.
 */
class CoreApplication : Application(), ComponentOwner {
    /**
     * Stays null until the last step of building the graph in onCreate, so anything reading it
     * earlier sees null.
     */
    @JvmField
    var component: AppComponent? = null

    @JvmField
    var enabled = true

    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope. The empty
     * handler drops uncaught exceptions from its coroutines without logging them.
     */
    @JvmField
    val appScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    override fun onCreate() {
        super.onCreate()
        val activityLifecycleCallbacks = ActivityTracker(this)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        val serializer = com.bumptech.glide.e_2.h(applicationContext)
        val contextProvider = ContextProvider(applicationContext)
        val jsonConverter = JsonConverter(serializer)
        val preferencesStore = LocalStore()
        // Both fields are assigned before the first read of the preferences just below.
        preferencesStore.serializer = serializer
        preferencesStore.defaultPreferences = lazy(DefaultPreferencesProvider)
        val preferences = preferencesStore.getPreferencesOrDefault()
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
                (magazineConfiguration.properties == null || magazineConfiguration.properties == current.properties)
        if (!configurationUnchanged) {
            // When any field set in the built-in configuration differs, the whole stored
            // configuration is replaced. Stored values for fields the built-in leaves null are
            // dropped too.
            preferencesStore.savePreferences(
                preferencesStore.getPreferencesOrDefault().copy(magazineConfiguration = magazineConfiguration)
            )
        }
        val contentCache = ContentCache(serializer)
        val favoritesStore = FavoritesStore(0)
        favoritesStore.serializer = serializer
        val favoriteIds = favoritesStore.loadIds()
        // One holder, seeded with the ids loaded from disk, serves as both idsState and
        // observableIds, so both views stay on the same state.
        val idsState = StateHolder(favoriteIds)
        favoritesStore.idsState = idsState
        favoritesStore.observableIds = idsState
        val secondaryCache = ContentCache(serializer)
        val screenLayout = resources.configuration.screenLayout
        // A device without an android_id cannot start the app. The id goes into DeviceInfo, and
        // through it into every request via DeviceInfoInterceptor.
        val deviceId = Settings.Secure.getString(contentResolver, "android_id")
            ?: throw IllegalStateException("Unable to determine device id")
        // Screen size class large (3) or bigger
        val deviceInfo = DeviceInfo(preferencesStore, deviceId, (screenLayout and 0xf) >= 3)
        val buildInfo = BuildInfo(this)
        val clientProvider = ClientProvider(5)
        val clientAdapter = ProviderAdapter(clientProvider, 2)
        val serviceBinding = ServiceBinding(clientProvider, buildInfo, deviceInfo)
        // Double-checked creation of the shared database. The second null check inside the lock
        // stops two threads that both saw null from each building a database.
        val database = CoreDatabase.instance ?: synchronized(CoreDatabase.lock) {
            CoreDatabase.instance ?: DatabaseFactory.create(this, serializer).also { CoreDatabase.instance = it }
        }
        val contentRepository = ContentRepository()
        contentRepository.serializer = serializer
        contentRepository.database = database
        contentRepository.dao = lazy(CommentStore(contentRepository, 14))
        val dataSource = DataSource()
        dataSource.dependency = serializer
        dataSource.loader = lazy(DefaultLoader)
        val fileStorage = FileStorage(applicationContext)
        val dataLayer = DataLayer()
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
        clientBuilder.interceptors.add(deviceInfoInterceptor)
        val httpClient = HttpClient(clientBuilder)
        val apiClientBuilder: ApiClientBuilder = NetworkModule.createApiBuilder(Registry.getInstance())
        apiClientBuilder.httpClient = httpClient
        val contentApi = ContentApi(serviceBinding, jsonConverter, preferencesStore, apiClientBuilder)
        val resourceProvider = ResourceProvider(clientProvider, buildInfo, deviceInfo, 14)
        val contentLoader = ContentLoader(apiClientBuilder, resourceProvider, jsonConverter, preferencesStore, dataLayer)
        val contentService = ContentService(contentApi, contentLoader)
        val clientConfig = ClientConfig(deviceInfo)
        val contentClient = ClientFactory.create(applicationContext, jsonConverter, contentService, clientConfig)
        val fontCache = FontCache(1)
        // Fonts are stored under resourcesDir/fonts, with assets given as a second source. The
        // store is prepared only after the component exists.
        val fontStore = LocalStore(fontCache, File(resourcesDir, "fonts"), assets)
        val resourceLoader = ResourceProvider(resourcesDir, assets, fontStore, contentClient, preferencesStore)
        // Kept in the app cache directory, which Android may clear. The file has to be treated as
        // optional.
        val remoteConfig = CachedConfigFile(applicationContext, File(cacheDir, "remote-config.json"))
        val assetLoader = AssetLoader(assets)
        val configManager = ConfigManager()
        configManager.remoteConfig = remoteConfig
        configManager.assetLoader = assetLoader
        configManager.resourceProvider = resourceLoader
        configManager.preferencesStore = preferencesStore
        configManager.repository = contentRepository
        configManager.registryEntry = Registry.getInstance().get(RegistryKey.DEFAULT)
        configManager.serviceBinding = ServiceBinding(contentClient)
        configManager.state = StateHolder()
        val updateChecker = UpdateChecker()
        updateChecker.preferencesStore = preferencesStore
        updateChecker.database = database
        updateChecker.configManager = configManager
        updateChecker.serviceBinding = ServiceBinding(contentClient)
        val syncCoordinator =
            SyncCoordinator(preferencesStore, contentClient, database, configManager, updateChecker, contentRepository)
        val stateHolder = StateHolder()
        val stateSource = DataSource()
        stateSource.dependency = stateHolder
        val downloadQueue = DownloadQueue(preferencesStore, contentClient)
        val trackerLazy = lazy(ComponentFactory(this, 2))
        val bindingWithRepository = ServiceBinding()
        bindingWithRepository.preferencesStore = preferencesStore
        bindingWithRepository.repository = contentRepository
        bindingWithRepository.binding = ServiceBinding(contentClient)
        val formatterConfig = Config()
        val extensions = ArrayList<Extension>()
        val defaultModule = DefaultModule()
        val function = Function.identity<Extension>()
        val defaults = Defaults()
        // Disabled before registration, so the module is registered in its disabled state.
        defaultModule.options.enabled = false
        // A second ConfigManager used only as a registry of formatter extensions. Each of its
        // slots gets a fresh, empty map or list before any extension is registered.
        val extensionRegistry = ConfigManager()
        extensionRegistry.remoteConfig = HashMap<Any, Any>()
        extensionRegistry.assetLoader = HashMap<Any, Any>()
        extensionRegistry.resourceProvider = HashMap<Any, Any>()
        extensionRegistry.preferencesStore = ArrayList<Any>()
        extensionRegistry.repository = HashMap<Any, Any>()
        extensionRegistry.registryEntry = HashMap<Any, Any>()
        extensionRegistry.serviceBinding = HashMap<Any, Any>()
        extensionRegistry.state = HashMap<Any, Any>()
        extensionRegistry.pending = ArrayList<Any>()
        // Registration order is BuiltinExtension(1), the default module, BuiltinExtension(2), then
        // anything in extensions, and BuiltinExtension(0) last. The identity function leaves each
        // extension unchanged.
        Stream.of<Extension>(BuiltinExtension(1), defaultModule, BuiltinExtension(2))
            .map(function::apply)
            .forEach(RegisterAction(extensionRegistry))
        for (extension in extensions) {
            extensionRegistry.register(extension, false)
        }
        extensionRegistry.register(function.apply(BuiltinExtension(0)), false)
        val locale = Locale.getDefault()
        val rule = Rule(1)
        val textHandler = TextHandler(17)
        val parserContext = ParserContext()
        val clientFactory = ClientFactory(10)
        val adapter = Adapter(formatterConfig, 12)
        val textFormatter = TextFormatter(
            defaults, parserContext, locale, textHandler, rule, extensionRegistry, clientFactory, adapter
        )
        val syncManager = SyncManager(preferencesStore, contentClient, database)
        val managerLazy = lazy(ComponentFactory(this, 1))
        val serviceLazy = lazy(Mapper(managerLazy, 23))
        val mediaLazy = lazy(ComponentFactory(this, 0))
        // The controller's factory receives mediaLazy itself rather than its value, so both end up
        // with a single MediaHandler.
        val controllerLazy = lazy(LazyFactory(contentRepository, clientProvider, mediaLazy, 20))
        // Each lazy is forced here, in this order. Forcing controllerLazy also reaches mediaLazy,
        // which by then already holds its value.
        val tracker = trackerLazy.value as Tracker
        val editionManager = managerLazy.value as EditionManager
        val mediaHandler = mediaLazy.value as MediaHandler
        val controller = controllerLazy.value as Controller
        val serviceLocator = ServiceLocator(
            this, updateChecker, syncCoordinator, downloadQueue, tracker, contentClient, bindingWithRepository,
            contentRepository, editionManager, syncManager, database, preferencesStore, contentService, clientAdapter,
            configManager, stateHolder, contentCache, dataLayer, mediaHandler, controller, fileStorage, secondaryCache
        )
        val backgroundScheduler = BackgroundScheduler(database, serviceLocator, applicationContext)
        val componentContext = applicationContext
        val fontAdapter = ProviderAdapter(fontCache, 28)
        val assetReader = AssetReader(assets, 18, applicationContext)
        val clientContextProvider = ContextProvider(clientProvider, 18)
        val session = Session(clientProvider)
        // Kotlin lazy caches its first value, so this is the same Tracker instance as the one
        // handed to ServiceLocator.
        val componentTracker = trackerLazy.value as Tracker
        val editionService = serviceLazy.value as EditionService
        component = AppComponent(
            componentContext, database, serializer, contextProvider, appScope, contentClient, clientProvider,
            clientAdapter, resourceLoader, fontAdapter, assetReader, textFormatter, bindingWithRepository,
            contentRepository, jsonConverter, preferencesStore, favoritesStore, contentCache, deviceInfo, clientConfig,
            contentService, secondaryCache, serviceBinding, updateChecker, configManager, syncCoordinator,
            serviceLocator, stateSource, stateHolder, contentResolver, packageManager, clientContextProvider, session,
            backgroundScheduler, componentTracker, buildInfo, syncManager, editionService, dataSource
        )
        // Runs only after component is assigned, so code reached from here finds it non-null.
        configManager.initialize()
        fontStore.prepare()
        ApplicationStarter.initialize(this, true)
        val crashController = CrashReporter.getInstance().core.controller
        // Only IllegalArgumentException is handled. In a non-debuggable build, or when the
        // reporter has no context, it is dropped and startup continues without the key.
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
