package app.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

import app.analytics.AnalyticsEventRepository;
import app.analytics.AppPreferencesRepository;
import app.article2.AppServices;
import app.article2.ChannelSourceDao;
import app.network.ConstantState;
import app.article2.StateManager;
import app.channel.AppConfig;
import app.channel2.ChannelSync;
import app.component.ArticleQuery;
import app.config.ConfigComponentFactory;
import app.config.ServiceFactory;
import app.customtabs.CustomTabsConnection;
import app.database.ChannelChannelRepository;
import app.database.ReadArticlesStore;
import app.table.settings.DispatchingInvoker;
import app.params.RequestParams;
import app.media4.SourceHolder;
import client.LoginClient;
import app.payload.ActionPayload;
import app.preferences.PreferenceStore;
import app.profiles2.ProfileRepository;
import app.schedule.ScheduleLoader;
import app.service.ServiceConfig;
import app.shared.ActionHolder;
import taxonomy.TaxonomyRepository;
import io.pebbletemplates.pebble.PebbleEngine;
import app.timeline.TimelineRepository;
import i18n.Translator;
import app.version2.SessionHandle;
import app.work.CursorColumns;
import app.version2.DialogHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.CoreDatabase;

/**
 * Holds the app-wide dependencies as final fields, all fixed at construction.
 */
public final class AppComponent {
    public final RequestParams workManagerHolder;
    /**
     * The single view model that ViewModelFactory returns for every requested class.
     */
    public final MainViewModel mainViewModel;
    /** The main view model, under the name a notification-centre push refreshes it by while the app is not set up. */
    public final MainViewModel cookieJarScope;
    /** The data layer that the main view model keeps (its stores and context provider), under the name the article list reads the context provider from. */
    public final ready.ReadyHelper platform;
    public final app.prefs.PreferenceStore scopeProvider;
    /** The app's shared preferences that scopeProvider reads, under the name the messenger's view models read them by. */
    public final android.content.SharedPreferences preferences;
    public final Lazy translatorLazy;
    public final ConfigComponentFactory configComponents;
    public final LoginClient offlineCache;
    /**
     * This is a separate instance from preferenceStore; both have the same type, so mixing up the
     * constructor arguments still compiles.
     */
    public final PreferenceStore preferenceStore2;
    /**
     * This is a separate instance from channelRepository, of the same type, so argument order
     * matters.
     */
    public final ChannelChannelRepository channelRepository2;
    public final ChannelSync channelSync;
    public final ActionPayload actionPayload;
    public final TimelineRepository timelineRepository;
    public final SourceHolder sourceHolder;
    public final ServiceConfig settingsConfig;
    public final TaxonomyRepository taxonomyRepository;
    public final CustomTabsConnection customTabs;
    /**
     * The agent and appServices fields share a type but are passed separately.
     */
    public final AppServices agent;
    /** agent (the data source over the app preferences) under the name the plugin screens keep their entry points through. */
    public final AppServices sharedPreferences;
    public final ServiceFactory serviceFactory;
    public final PreferenceStore preferenceStore;
    /** preferenceStore under the name the article media links read the push token from. */
    public final PreferenceStore cacheHolder;
    public final CoreDatabase database;
    public final AppServices appServices;
    public final ServiceConfig serviceConfig;

    /** The service object that hands out the screens' root context, under the name the reporter reads. */
    public final ServiceConfig getRootProvider() {
        return serviceConfig;
    }
    public final ChannelSourceDao channelSourceDao;
    /** channelSourceDao under the name that the attachment screens use: the permission requests and listeners. */
    public final ChannelSourceDao permissionHub;
    /** channelSourceDao under the name the dialogs post a permission's listener and request by. */
    public final ChannelSourceDao events;
    /** channelSourceDao under the name that the web views' file chooser uses. */
    public final ChannelSourceDao services;
    public final Context context;
    public final StateManager stateManager;
    /** The app's dialog queue, the main view model's (its sessionState). */
    public final DialogHelper dialogHelper;
    /**
     * The app's clock (Time4J's), handed to the outbox sync. Read on first use: the component is
     * built before CoreApplication starts Time4J, whose resource loader is chosen once, when its
     * first class loads.
     */
    public final kotlin.Lazy<net.time4j.SystemClock> timeProvider = kotlin.LazyKt.lazy(() -> net.time4j.SystemClock.INSTANCE);
    /** What CoreActivity applies the app's theme through. */
    public final ThemeController themeController = new ThemeController();
    public final PebbleEngine templateEngine;
    public final ActionHolder actionHolder;
    /** The token holder (actionHolder), under the name the plugin pages follow the live access token by. */
    public final ActionHolder stateHolder;
    /** The token holder (actionHolder), under the name the account button follows the login by and the debug screen clears it by. */
    public final ActionHolder session;
    /** The cached server configuration (actionPayload.remoteConfig), under the name the debug screen's property wipe empties it by. */
    public final app.channel.CachedConfigFile settingsStore;
    public final PackageManager packageManager;
    public final AppPreferencesRepository notificationHelper;
    /** notificationHelper under the name that the workers and the start screen read it by. */
    public final AppPreferencesRepository configRepository;
    /** notificationHelper under the name that the web view's temp-token requests read it by. */
    public final AppPreferencesRepository profileStore;
    /** serviceFactory under the name that the web view's temp-token requests read it by. */
    public final ServiceFactory articleService;
    /** notificationHelper and serviceFactory under the names the profile edit table's picture upload reads them by. */
    public final AppPreferencesRepository repository;
    public final ServiceFactory dispatcher;
    public final AnalyticsEventRepository analyticsRepository;
    public final androidx.lifecycle.MutableLiveData liveState;
    public final SessionHandle sessionHandle;
    public final ProfileRepository profileRepository;
    public final ChannelChannelRepository channelRepository;
    public final ScheduleLoader schedule;
    public final ReadArticlesStore packageVerifier;
    public final ArticleQuery articleQuery;

    /**
     * Several parameters share a type: PreferenceStore, ChannelChannelRepository, AppServices,
     * ServiceConfig and SessionHandle. The compiler cannot catch swapped positions, so callers
     * must match the order exactly.
     */
    public AppComponent(Context context, CoreDatabase coreDatabase, app.prefs.PreferenceStore scopeProvider,
                        SessionHandle sessionHandle,
                        kotlinx.coroutines.CoroutineScope applicationBackgroundScope, ServiceFactory serviceFactory,
                        ChannelSourceDao channelSourceDao,
                        ServiceConfig serviceConfig, ConstantState constantState,
                        ServiceConfig settingsConfig,
                        ArticleQuery articleQuery, PebbleEngine templateEngine,
                        ChannelChannelRepository channelRepository, StateManager stateManager,
                        ActionHolder actionHolder, AppPreferencesRepository notificationHelper,
                        ReadArticlesStore packageVerifier, PreferenceStore preferenceStore,
                        RequestParams workManagerHolder,
                        ConfigComponentFactory configComponents, LoginClient offlineCache,
                        PreferenceStore preferenceStore2,
                        ChannelChannelRepository channelRepository2,
                        ChannelSync channelSync, ActionPayload actionPayload,
                        TimelineRepository timelineRepository, MainViewModel mainViewModel,
                        AppServices appServices, androidx.lifecycle.MutableLiveData liveState,
                        ContentResolver contentResolver, PackageManager packageManager,
                        SessionHandle activeSessionHandle,
                        SourceHolder sourceHolder,
                        AnalyticsEventRepository analyticsRepository,
                        TaxonomyRepository taxonomyRepository,
                        CustomTabsConnection customTabs,
                        ProfileRepository profileRepository, ScheduleLoader schedule,
                        AppServices agent) {
        // Only these three arguments are checked. A null here throws NullPointerException naming
        // the parameter, while other nulls are stored as given.
        Intrinsics.checkNotNullParameter(applicationBackgroundScope, "applicationBackgroundScope");
        Intrinsics.checkNotNullParameter(taxonomyRepository, "taxonomyRepository");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        this.context = context;
        this.database = coreDatabase;
        this.scopeProvider = scopeProvider;
        this.preferences = scopeProvider.sharedPreferences;
        this.serviceFactory = serviceFactory;
        this.channelSourceDao = channelSourceDao;
        this.permissionHub = channelSourceDao;
        this.events = channelSourceDao;
        this.services = channelSourceDao;
        this.serviceConfig = serviceConfig;
        this.settingsConfig = settingsConfig;
        this.articleQuery = articleQuery;
        this.templateEngine = templateEngine;
        this.channelRepository = channelRepository;
        this.stateManager = stateManager;
        this.actionHolder = actionHolder;
        this.stateHolder = actionHolder;
        this.session = actionHolder;
        this.notificationHelper = notificationHelper;
        this.configRepository = notificationHelper;
        this.profileStore = notificationHelper;
        this.articleService = serviceFactory;
        this.repository = notificationHelper;
        this.dispatcher = serviceFactory;
        this.packageVerifier = packageVerifier;
        this.preferenceStore = preferenceStore;
        this.cacheHolder = preferenceStore;
        this.workManagerHolder = workManagerHolder;
        this.configComponents = configComponents;
        this.offlineCache = offlineCache;
        this.preferenceStore2 = preferenceStore2;
        this.channelRepository2 = channelRepository2;
        this.channelSync = channelSync;
        this.actionPayload = actionPayload;
        this.settingsStore = actionPayload.getRemoteConfig();
        this.timelineRepository = timelineRepository;
        this.mainViewModel = mainViewModel;
        this.cookieJarScope = mainViewModel;
        this.dialogHelper = mainViewModel.sessionState;
        this.platform = mainViewModel.getPermissionHelper();
        this.appServices = appServices;
        this.liveState = liveState;
        this.packageManager = packageManager;
        // The sessionHandle field takes activeSessionHandle.
        this.sessionHandle = activeSessionHandle;
        this.sourceHolder = sourceHolder;
        this.analyticsRepository = analyticsRepository;
        this.taxonomyRepository = taxonomyRepository;
        this.customTabs = customTabs;
        this.profileRepository = profileRepository;
        this.schedule = schedule;
        this.agent = agent;
        this.sharedPreferences = agent;
        // The translator is built only on the first getValue. DispatchingInvoker kind 10 refers
        // back to this component, so it must be created after the other fields are set.
        this.translatorLazy = CursorColumns.lazy(new DispatchingInvoker(this, 10));
    }

    /**
     * Prefers the theme config of the AppConfig in actionPayload. The lazy translator is used only
     * while no config is loaded, so it may never be built, and callers can get different instances
     * before and after the config arrives.
     */
    public final Translator getSearchEngine() {
        AppConfig appConfig = (AppConfig) this.actionPayload.current;
        return appConfig != null ? appConfig.getThemeConfig() : (Translator) this.translatorLazy.getValue();
    }

    /** The translator ({@link #getSearchEngine()}) under the name that the Compose screens use. */
    public final Translator translator() {
        return getSearchEngine();
    }

    /** The translator ({@link #getSearchEngine()}) under the name the group name editor reads it by. */
    public final Translator getTranslations() {
        return getSearchEngine();
    }

    /** The main view model and the analytics repository, in the call form the screens' jobs use. */
    public final MainViewModel mainViewModel() {
        return this.mainViewModel;
    }

    /** The main view model under the name the new-group screen refreshes it by (its start hides the tab bar). */
    public final MainViewModel settings() {
        return this.mainViewModel;
    }

    /** The back-press override that a full-screen flow sets ({ false }: none); navigation() holds it. */
    public final androidx.lifecycle.MutableLiveData<kotlin.jvm.functions.Function0<Boolean>> backHandler = new androidx.lifecycle.MutableLiveData<>();

    public final AppComponent navigation() {
        return this;
    }

    public final AnalyticsEventRepository analyticsRepository() {
        return this.analyticsRepository;
    }

    /** The dialog helper, in the call form the settings screens use. */
    public final DialogHelper dialogHelper() {
        return this.dialogHelper;
    }

    /** The app lock's PIN store, made once, on first use, over the application context. */
    private lock.LockStore pinLockStore;

    public final synchronized lock.LockStore getPinLockStore() {
        if (this.pinLockStore == null) {
            this.pinLockStore = new lock.LockStore(this.context);
        }
        return this.pinLockStore;
    }

    /** The running app's component, reached from any of its contexts (as the Compose screens and view helpers look it up). */
    public static AppComponent from(android.content.Context context) {
        return AppHelpersKt.getAppComponent(context);
    }
}
