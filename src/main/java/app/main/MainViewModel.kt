package app.main

import lock.LockStore
import app.media4.ResultCallback
import app.alerts.AlertDialogPresenter
import app.alerts.AlertParams
import app.alerts.InAppAlertManager
import app.analytics.AnalyticsEventRepository
import app.analytics.AppPreferencesRepository
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import billing.SubscriptionManager
import app.database.ChannelChannelRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.analytics.InboxUpdate
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.tzorg.R
import app.config.AppUtils
import app.config.ConditionEvaluator
import app.config.ServiceFactory
import config.WebAppConfig
import content.ContentType
import app.article2.StateManager
import storage.ConversationDaoHolder
import app.preferences.PreferenceStore as CollectionFetcherHolder
import inbox.MediaHolder
import inbox.ObjectRefUnused
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.json3.JsonValue
import app.json3.JsonMaps
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import urls.UrlParser
import livedata.setOrPost
import i18n.StringKey
import client.LoginClient
import app.sync3.ConversationRepository as MessageCenter
import app.service.ServiceConfig
import app.outbox.OutboxCache
import app.profiles2.ProfileField
import app.profiles2.ProfileRepository
import ready.ReadyHelper
import app.schedule.ScheduleRepository
import app.schedule.ScheduleFileSync
import app.search2.RootContext
import app.search2.ConversationDetail
import profile.OpenConversationAction
import app.channel.AppConfig
import app.channel.SectionKey
import app.payload.ActionPayload
import style.LayoutStyle
import app.channel2.ChannelSync
import taxonomy.TaxonomyRepository
import app.timeline.TimelineRepository
import app.actions.UserProfile
import app.feed.ui.ReadMoreWidget
import app.feed.ui.CalendarItemRenderer
import app.wizard.WizardController
import app.wizard.WizardStep
import app.wizard.WizardViewModel
import app.onboarding.ArticleStep
import app.onboarding.NewsletterStep
import app.onboarding.PluginStep
import app.onboarding.PreferenceOptionsStep
import app.onboarding.ProfilePickerStep
import app.onboarding.WelcomeStep
import wizard.steps.WizardKind

class MainViewModel(
    application: CoreApplication,

    val remoteConfigRepository: ChannelSync,
    @JvmField val userRepository: TimelineRepository,
    val settingsRepository: ObjectRefUnused,
    @JvmField val taxonomyRepository: TaxonomyRepository,
    @JvmField val featureFlagRepository: ServiceFactory,
    val preferencesRepository: ChannelChannelRepository,
    @JvmField val languageRepository: StateManager,
    @JvmField val scheduleRepository: ScheduleRepository,
    val channelRepository: ProfileRepository,
    @JvmField val database: CoreDatabase,
    @JvmField val sessionRepository: AppPreferencesRepository,
    @JvmField val loginManager: LoginClient,
    val navigator: ServiceConfig,
    val userState: ActionPayload,
    liveData: MutableLiveData<*>,
    val sessionCache: CollectionFetcherHolder,
    val permissionHelper: ReadyHelper,
    @JvmField val outboxCache: OutboxCache,
    val inAppAlerts: InAppAlertManager,
    val analyticsQueue: MediaHolder,
    val pushHandler: CollectionFetcherHolder,

    ) : AndroidViewModel(application) {

    val applicationContext: Context
        get() = getApplication<Application>().applicationContext

    /** Handed to the lock screen's view model, which reads this view model back through it. */
    @JvmField
    val logoutAction = ServiceConfig(this, 30)

    /**
     * The app's dialog queue, which CoreActivity shows (AppComponent.dialogHelper); the login
     * screen's theme view model is made with it and reports its end through it.
     */
    @JvmField val sessionState = SessionState(this)

    /** The app lock's PIN store, under the name the PIN reset dialog clears the PIN by (DialogClickHandler kind 2). */
    val dialogState: LockStore get() = applicationContext.components.pinLockStore

    /** The stored app preferences (sessionRepository), under the name the settings dialogs read them by. */
    @JvmField val settingsManager = sessionRepository

    lateinit var appLockJob: CompletableJob
    @JvmField
    var isAppLocked = false
    var hasPendingLogout = false
    @JvmField
    var appLockState: ((Boolean) -> Unit)? = null
    var wasInBackground = false
    lateinit var refreshJob: CompletableJob

    override fun onCleared() {
        // Both jobs are lateinit and exist only after the first refresh or app-lock start, so they
        // are checked before cancelling.
        if (::refreshJob.isInitialized) refreshJob.cancel()
        if (::appLockJob.isInitialized) appLockJob.cancel()
    }

    val selectedProfileId = MutableLiveData<Long?>(null)
    var lastSyncDate: Date? = null
    var lastLoginDate: Date? = null
    var profileCollection: ProfileCollection? = null
    val isRefreshing = MutableLiveData(false)
    /** The channel refresh flag under the name the conversation list shows its spinner by. */
    @JvmField
    val connectionState = isRefreshing
    /** The channel refresh flag under the name the channel index shows its pull-to-refresh spinner by. */
    @JvmField
    val toggleState = isRefreshing
    var isTablet = false
    var pendingIntent: Intent? = null
    /** The intent that CoreActivity received last; a locked app handles it once unlocked. */
    @JvmField
    val deepLinkState = MutableLiveData<Intent?>()
    /** Whether the night theme shows; the article screens observe it, CoreActivity sets isDarkMode. */
    @JvmField
    val nightMode = MutableLiveData(false)
    var isDarkMode = false
        set(value) { field = value; nightMode.setOrPost(value) }
    /** Set while a screen (a web video) fills the whole window; CoreActivity hides the system bars. */
    val fullScreen = MutableLiveData(false)
    /** Set by the activity on resume; the close event measures from it and clears it, the lock check ends the time away at it. */
    var resumedAt: Date? = null
    /**
     * Set by the activity when it stops: the app went to the background then. The next resume
     * (sessionSyncJob) reads it as lastLoginDate, and locks the app again after 15 seconds away.
     */
    var stoppedAt: Date?
        get() = lastLoginDate
        set(value) { lastLoginDate = value; wasInBackground = true }
    var isClosing = false
    /** Set by the service factory when it first builds the conversation repository. */
    @JvmField
    var started = false
    /**
     * [started] under the name the content screen checks before it connects or resumes the
     * messenger's notifications socket, so that the socket is not built for an app without one.
     */
    val developerMode get() = started

    @JvmField
    val analyticsEventRepository = AnalyticsEventRepository(database, this, applicationContext)

    @JvmField
    val isLoadingFlow = ObservableBoolean(false)
    val contentState = MutableLiveData<Any?>()
    @JvmField
    val loadingState = MutableLiveData<Boolean>()
    val webAppConfig = MutableLiveData<WebAppConfig?>()

    // Continuations waiting for the result of the login screen
    @JvmField
    val pendingRequests = ArrayList<(Boolean) -> Unit>()

    val isConfigMissing = MutableLiveData(false)

    val scheduleLazy = lazy { app.main.ServiceFactory(this, 3).invoke() as ScheduleFileSync }
    val profileLazy = lazy { app.main.ServiceFactory(this, 4).invoke() as taxonomy.TaxonomySync }
    val inboxLazy = lazy { app.main.ServiceFactory(this, 2).invoke() as app.outbox.OutboxSync }
    val settingsLazy = lazy { SubscriptionManager(applicationContext) }
    val preferencesLazy = lazy { conversationRepository }
    val analyticsLazy = lazy { app.main.ServiceFactory(this, 6).invoke() as app.webwidgets.WidgetRepository }
    /** The start-up token refresh (id 5), which starts as it is built; the start awaits it. */
    val loginFlowLazy = lazy { app.main.ServiceFactory(this, 5).invoke() as auth.login.LoginFlow }
    val wizardLazy = lazy { languageRepository }
    val navigationLazy = lazy { navigator }
    /** Built on first use by the app's service factory (id 0). */
    val conversationRepository by lazy { app.main.ServiceFactory(this, 0).invoke() as app.sync3.ConversationRepository }
    /** Built on first use by the app's service factory (id 1). */
    val notificationSyncLazy = lazy { app.main.ServiceFactory(this, 1).invoke() as app.notifications.NotificationSync }
    /** The notification sync, under both names its callers use. */
    fun notifications() = notificationSyncLazy.value
    fun notificationSync() = notificationSyncLazy.value
    /** The notification sync, under the name the mention notification reaches it by. */
    fun notificationStore() = notificationSyncLazy.value

    @JvmField val webViewUrls = MutableLiveData<Map<String, String>>()
    @JvmField val webViewStates = MutableLiveData<Any?>()
    /**
     * The parameters sent to each plugin tab by its unique identifier: the router writes them
     * here (deep links) and the plugin's bridge reads them from webViewStates.
     */
    @Suppress("UNCHECKED_CAST")
    val pluginParams: MutableLiveData<Map<String, Map<String, String>>?>
        get() = webViewStates as MutableLiveData<Map<String, Map<String, String>>?>

    val settingObserver = Observer<AppConfig?> { updateWebAppConfig() }
    val profileObserver = Observer<UserProfile?> { requestNotificationPermission() }

    val pendingSelection = MutableLiveData<Any?>(null)

    /** The links that an in-app alert's buttons open (InAppAlertManager's core navigation), opened as other links are. */
    val alertLinks = app.network.ConstantState<String?>().apply { observeForever { url -> url?.let { openUrl(it) } } }

    val refreshGuard = Mutex()
    val logoutGuard = Mutex()

    val subscriptionManager: SubscriptionManager
        get() = settingsLazy.value

    val messageCenter: MessageCenter
        get() = preferencesLazy.value

    /** The app-wide loading flag under the name the article screens bind (a field for the Java view models). */
    @JvmField
    val loading: ObservableBoolean = isLoadingFlow

    fun enterFullScreen() { fullScreen.setOrPost(true) }
    fun exitFullScreen() { fullScreen.setOrPost(false) }
    /** A screen that has just published its navigation bar is not full screen. */
    fun onNavigationShown() = exitFullScreen()

    /**
     * Whether the bottom tab bar shows. A screen whose context is marked to hide it
     * (ChildContext.initialized, the parcel's rendererShouldHideTabBar) hides it on start; any
     * other screen shows it. The content screen's navigation binds it; it holds no value until the
     * first screen shows or hides it, by when the content screen's tabs are loaded.
     */
    @JvmField
    val tabBarVisible = MutableLiveData<Boolean>()
    fun hideTabBar() { tabBarVisible.setOrPost(false) }
    fun showTabBar() { tabBarVisible.setOrPost(true) }
    /** The hide / show pair under the names the screens call it by (hiding first). */
    fun refresh() = hideTabBar()
    fun initialize() = showTabBar()
    fun resume() = hideTabBar()
    fun start() = showTabBar()
    fun w() = hideTabBar()
    fun C() = showTabBar()
    fun resumeSync() = hideTabBar()
    fun startSync() = showTabBar()
    fun load() = showTabBar()
    /** The comments screen hides it: its comment editor stands at the bottom. */
    fun run() = hideTabBar()
    /** Screens that always keep the tab bar (search, quiz) show it under these names. */
    fun update() = showTabBar()
    fun reset() = showTabBar()

    fun showLoading() { loadingState.setOrPost(true) }
    fun hideLoading() { loadingState.setOrPost(false) }

    fun getSetting(): AppConfig? = userState.config.value

    /**
     * The full refresh of [refreshApp], in a scope of its own on the IO dispatcher: it reads the
     * database (the stored analytics events) as it goes, and the pulls to refresh (the index, the
     * agenda) call it from the main thread, where Room refuses such a read and the refresh ended.
     */
    suspend fun refreshData() = withContext(Dispatchers.IO) { refreshApp(this) }

    fun getCurrentUser(): UserProfile? = languageRepository.getLazyInstance().value as UserProfile?

    /** [getCurrentUser] under the name the refresh reads it by. */
    fun getCurrentProfile(): UserProfile? = getCurrentUser()

    suspend fun onLoginCompleted() {
        if (!loginManager.isLoggedIn()) return
        navigator.navigate(NavigateUpOnBoot(true))
        navigator.navigateTo(R.id.contentFragment)
        // With no refresh holding refreshGuard (a first login), the full refresh starts, as after
        // loginFlow's login. Unlocking an unlocked Mutex throws, hence the isLocked check.
        if (!refreshGuard.isLocked) { runCatching { refreshData() }; return }
        refreshGuard.unlock()
        // Capture the current job before refreshContent replaces refreshJob, so the earlier
        // refresh can be cancelled once the new one is done.
        val previousJob = refreshJob
        // runCatching lets a failed refresh still reach the cancellation of the previous job.
        runCatching { refreshContent() }
        previousJob.cancelAndJoin()
    }

    /**
     * Asks the server for the configuration again and stores the channels it lists, so that a
     * channel a link names but the database does not hold yet can be found (ActionRouter).
     */
    suspend fun refreshChannels() {
        userState.refresh()
        remoteConfigRepository.runSync()
    }

    internal suspend fun syncTaxonomy() {
        val list = database.channelDao().getAll()
        userRepository.saveAll(list)
    }

    internal suspend fun checkSubscription() {
        val setting = getSetting()
        // Products and purchases are refreshed only for an active subscription.
        if (setting == null || !setting.getSubscription().isActive()) return
        subscriptionManager.refreshProducts()
        subscriptionManager.syncPurchases()
    }

    internal suspend fun reloadChannels() {
        if (!loginManager.isLoggedIn()) return
        val layout = getSetting()?.getLayout() ?: return
        // Only PEOPLE_FINDER channels with a matching collection in the layout are loaded.
        val collections = database.channelDao().getAll()
            .filter { it.contentType == ContentType.PEOPLE_FINDER }
            .mapNotNull { channel -> layout.findCollection(database, channel)?.let { Pair(channel, it) } }
        if (collections.isNotEmpty()) {
            for ((channel, collection) in collections) {
                channelRepository.loadCollection(collection.id, channel)
            }
        }
        if (layout.hasProfileCollection() && layout.getStyle() == LayoutStyle.CLASSIC) {
            // The selected profile collection is read from the database once and then kept until
            // logout clears it.
            if (profileCollection == null) {
                profileCollection = database.profileCollectionDao().getSelected()
            }
            profileCollection?.let { channelRepository.loadCollection(it.id, null) }
        }
        if (!layout.showsProfile()) return
        val collection = database.profileCollectionDao().getDefault()
        var visibility: LinkedHashMap<String, Any?>? = null
        val setting = getSetting()
        if (setting != null) {
            val currentLayout = setting.getLayout()
            if (setting.conditions != null) {
                // Visibility stays null when the setting has no conditions.
                visibility = currentLayout.resolveVisibility(
                    setting,
                    ConditionEvaluator(setting, loginManager::isLoggedIn, languageRepository),
                    null
                )
            }
        }
        channelRepository.applyCollection(collection, visibility)
    }

    fun requestNotificationPermission() {
        // From API 33, POST_NOTIFICATIONS is a runtime permission. Older versions register the
        // token directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                registerFcmToken()
            } else {
                // The rationale dialog is shown only if the prompt has not been shown before. The
                // token is registered from its confirm callback.
                if (!sessionRepository.getPreferencesOrDefault().requestedNotificationsPermission) {
                    val alertsHolder = applicationContext.components
                    val l = applicationContext.components.searchEngine
                    val params = AlertParams(
                        l.translateKey(StringKey.NOTIFICATION_CENTER_TITLE),
                        l.translateKey(StringKey.NOTIFICATION_REQUEST_PERMISSION_RATIONALE),
                        l.translateKey(StringKey.OK),
                        l.translateKey(StringKey.CANCEL)
                    )
                    alertsHolder.dialogHelper.alerts.setOrPost(
                        AlertDialogPresenter(params, { _, _ -> registerFcmToken() }, true)
                    )
                    sessionRepository.savePreferences(sessionRepository.getPreferencesOrDefault().copy(requestedNotificationsPermission = true))
                }
            }
        } else {
            registerFcmToken()
        }
    }

    internal suspend fun syncLanguage() {
        val user = getCurrentUser() ?: return
        val setting = getSetting() ?: return
        val serverLang = setting.getLanguage()
        val field = ProfileField.LANGUAGE
        // The server language wins, and the profile is written and reloaded only when the two
        // differ.
        if (serverLang != user.getProfileString(field)) {
            user.setPreferenceAndPrepareSync(analyticsEventRepository, field.key, serverLang, true)
            languageRepository.refreshUserProfile()
        }
    }

    /** [updateWebAppConfig] under the name the full refresh publishes its result by, before and after it runs. */
    fun updateOverviewState() = updateWebAppConfig()

    fun updateWebAppConfig() {
        val config = userState.current
        if (config?.webAppUrl != null) {
            val url = config?.webAppUrl
            val settingsHash = if (config != null) {
                val evaluator = ConditionEvaluator(config, loginManager::isLoggedIn, languageRepository)
                // Conditions are sorted by key before evaluation, so the hash depends only on the
                // results and not on map order. It changes whenever any condition result changes.
                val evaluated = config.conditions
                    ?.toSortedMap()
                    ?.map { (key, value) -> Pair(key, evaluator.evaluate(JsonValue(value))) }
                    ?.toMap()
                AppUtils.md5Hex(evaluated.toString())
            } else {
                null
            }
            // Falls back to the device language when the config has none.
            val language = userState.current?.getLanguage() ?: Locale.getDefault().language
            val webConfig = WebAppConfig(url, settingsHash, language)
            isLoadingFlow.set(false)
            webAppConfig.setOrPost(webConfig)
            isConfigMissing.setOrPost(false)
        } else {
            webAppConfig.setOrPost(null)
            isConfigMissing.setOrPost(true)
        }
    }

    suspend fun refreshWidgets() {
        val channelWidgetIds = GlanceAppWidgetManager(applicationContext).getGlanceIds(CalendarItemRenderer::class.java)
        val articleWidgetIds = GlanceAppWidgetManager(applicationContext).getGlanceIds(ReadMoreWidget::class.java)
        for (glanceId in channelWidgetIds + articleWidgetIds) {
            // Widget state is cleared before updateAll, so widgets render from fresh data instead
            // of their stored state.
            updateAppWidgetState(applicationContext, glanceId) { it.clear() }
        }
        CalendarItemRenderer().updateAll(applicationContext)
        ReadMoreWidget().updateAll(applicationContext)
    }

    suspend fun switchUser(uid: String?) {
        // Only acts when nobody is logged in, and stops if the token login did not succeed.
        if (loginManager.isLoggedIn()) return
        if (uid != null) {
            loginManager.authClient.loginWithToken(uid)
        } else {
            // Without a code the login screen asks for the login, and this waits for its answer.
            navigator.navigateTo(R.id.loginFragment)
            suspendCoroutine<Boolean> { continuation -> pendingRequests.add { continuation.resume(it) } }
        }
        if (!loginManager.isLoggedIn()) return
        navigator.navigate(NavigateUpOnBoot(true))
        navigator.navigateTo(R.id.contentFragment)
        // Clears the selection before content is reloaded for the new user.
        sessionCache.select(null)
        if (refreshGuard.isLocked) refreshJob.cancel()
        runCatching { refreshContent() }
    }

    suspend fun runSchedule() {
        val preferences = getSetting()?.getPreferences()
        if (preferences != null) {
            val ready = preferences.getAll()
                ?.let { JsonMaps.getAtPath("enableSchedule", it, true) as Boolean? } ?: true
            if (!ready) return
        }
        try {
            scheduleLazy.value.syncScheduleFile()
        } catch (_: Throwable) {
        }
    }

    /** Stores the current profile after its preferences changed and sends the queued events. */
    suspend fun updatePreferences() {
        getCurrentUser()?.let { languageRepository.saveUserProfile(it) }
        uploadAnalytics()
    }

    // Sends stored analytics events in batches of 50 until none are left
    suspend fun uploadAnalytics() {
        val events = database.analyticsEventDao().getEvents(50)
        if (events.isEmpty()) return
        val profile = languageRepository.loadUserProfile()
        val os = "Android ${Build.VERSION.RELEASE}"
        val model = Build.MODEL
        // An empty checksum is sent when there is no current profile.
        val checksum = profile?.profileChecksum ?: ""
        // tz is the offset in minutes with the sign flipped, e.g. UTC+2 gives 7200000 / 60000 =
        // 120, sent as -120. prependIndent then trim indents each event but removes the leading
        // indent before the first one.
        val messages = """
  {
    "cdate": ${System.currentTimeMillis()},
    "tz": ${TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 * -1},
    "msgs": [${events.joinToString(",\n") { it.jsonValue }.prependIndent("    ").trim()}]
  }
  """.trimIndent()
        val info = InboxUpdate(os, model, checksum, messages)
        // If the post fails, the events stay stored and are sent on a later call.
        try {
            settingsRepository.postInboxUpdate(info)
        } catch (_: Throwable) {
            return
        }
        try {
            database.analyticsEventDao().delete(events)
            // Each round deletes its batch first, so the next query returns the following 50. The
            // recursion goes one level deeper per batch, and a failed delete ends the loop
            // quietly.
            uploadAnalytics()
        } catch (_: Throwable) {
        }
    }

    suspend fun restartAppLock(enabled: Boolean) {
        // Drop the old watcher and its state callback before starting the new one.
        if (::appLockJob.isInitialized) {
            appLockJob.cancel()
            appLockState = null
        }
        appLockJob = SupervisorJob()
        // The watch runs as a child of appLockJob, so cancelling that job on the next call stops
        // it. This call suspends until localAuthCheck returns or is cancelled.
        withContext(viewModelScope.coroutineContext + appLockJob) {
            localAuthCheck(enabled)
        }
    }

    // Suspends until the login screen reports its result
    suspend fun awaitLoginResult() {
        if (loginManager.isLoggedIn()) return
        // Resumes only when a callback in pendingRequests is invoked, and never if none is. Each
        // callback may be invoked at most once, because resuming a continuation twice throws.
        val loggedIn = suspendCoroutine<Boolean> { continuation ->
            pendingRequests.add { result: Boolean -> continuation.resume(result) }
        }
        if (loggedIn) {
            navigator.navigateTo(R.id.login_from_welcome)
        }
    }

    /** A push token that the messaging service received, kept by [pushHandler] as [registerFcmToken]'s is. */
    fun onPushMessage(token: String) = pushHandler.onNewToken(token)

    fun registerFcmToken() {
        try {
            // Errors from FirebaseMessaging are swallowed, and a token is forwarded only when the
            // task succeeds.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) pushHandler.onNewToken(task.result)
            }
        } catch (_: Throwable) {

        }
    }

    fun handleIntent(intent: Intent) {
        // Push intents are handled here and return early, so they are never treated as deep links.
        if (intent.hasExtra("pushNotificationTag")) {
            val payload = intent.getParcelableExtra<RemoteMessage>("pushNotificationPayload")
            if (payload != null) {
                viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                    trackPushClick(payload)
                }
            }
            when (intent.getStringExtra("pushNotificationTag")) {
                "notificationcenter" -> {
                    val localUrl = intent.getStringExtra("contentNotificationUrl")
                    // -1 means the extra is absent, so only real ids are marked.
                    val externalId = intent.getLongExtra("externalNotificationId", -1L)
                    if (externalId > -1L) {
                        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                            removeById(externalId)
                        }
                    }
                    if (localUrl != null) {
                        openUrl(localUrl)
                    } else {
                        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
                            navigator.navigateTo(R.id.contentFragment)
                        }
                    }
                }

                "chat" -> {
                    intent.getStringExtra("CONVERSATION_ID")?.let { topic ->
                        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
                            openConversation(topic)
                        }
                    }
                }

                "default" -> {
                    intent.getParcelableExtra<RemoteMessage>("pushNotificationPayload")
                        ?.data?.get("url")?.let { url ->
                            openUrl(url)
                        }
                }
            }
            return
        }
        if (intent.scheme != null &&
            TranslatorFactory.schemes[0]!!.startsWith(intent.scheme!!)
        ) {
            val uri = Uri.parse(intent.dataString ?: return)
            val url = uri.getQueryParameter("url") ?: return
            val link = UrlParser.parse(url) ?: return
            uri.getQueryParameter("webview_id")?.let { viewId ->
                val urls = webViewUrls.value
                // A new map is posted so observers receive a changed value. A later link for the
                // same webview_id replaces the earlier one.
                val start = urls?.toMutableMap() ?: LinkedHashMap()
                start[viewId] = link.toString()
                webViewUrls.setOrPost(start)
            }
        } else {
            // Only https VIEW intents are opened.
            if (intent.action == Intent.ACTION_VIEW && intent.scheme == "https") {
                intent.dataString?.let { v ->
                    openUrl(v)
                } ?: intent.data.toString()
            }
        }
    }

    /**
     * Opens the stored conversation [id] (a chat notification's) on the first tab, in a context
     * under the main screen's root; an unknown id opens nothing.
     */
    suspend fun openConversation(id: String) {
        val conversation = database.conversationDao().getById(id) ?: return
        suspendCoroutine<Any?> { navigator.navigate(NavigationCallback(it, 2)) }
        navigator.runWithRouter { view ->
            withContext(Dispatchers.Main) { OpenConversationAction(ConversationDetail(conversation, app), view).run() }
        }
    }

    /** Has the activity showing go back, as its back button does (the form screens' cancel). */
    fun navigateBack() = navigator.navigate(ResultCallback { it.onBackPressedDispatcher.onBackPressed() })

    /** navigateBack under the name the flag-content screen's close button calls it by (FlagContentAction). */
    fun close() = navigateBack()

    fun openUrl(v: String) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
            loginFlow(v)
        }
    }

    suspend fun refreshContent() {
        refreshJob = SupervisorJob()
        // A fresh SupervisorJob per refresh lets logout, switchUser and onLoginCompleted cancel
        // only this refresh and not viewModelScope. The steps run in sequence, and an exception
        // stops the rest and reaches the caller, which wraps the call in runCatching.
        withContext(viewModelScope.coroutineContext + Dispatchers.IO + refreshJob) {
            syncTaxonomy()
            checkSubscription()
            reloadChannels()
            syncLanguage()
        }
    }

    suspend fun logout() {
        // Cancel any refresh in progress before the logged-in state changes underneath it.
        if (refreshGuard.isLocked) refreshJob.cancel()

        val requiresLogoutRequest = getSetting()?.getPreferences()?.getAll()
            ?.let { JsonMaps.getAtPath("requiresLogoutRequest", it, true) as Boolean? } ?: true
        loginManager.logout(requiresLogoutRequest)

        // profileCollection is cleared in both branches, before navigation when no request is made
        // and after it otherwise.
        if (!requiresLogoutRequest) profileCollection = null
        if (loginManager.isLoggedIn()) {
            navigator.navigateTo(R.id.action_contentFragment_self)
        } else {
            delay(200L)
            navigator.navigateTo(R.id.logout_from_content)
            // Cleared after navigating away from the content screen.
            userState.current = null
            userState.config.postValue(null)
        }
        if (requiresLogoutRequest) profileCollection = null
        awaitLoginResult()
        isLoadingFlow.set(true)
        // The configuration went with the logout: the login goes on to the full refresh, as a
        // first login does (onLoginCompleted). runCatching makes sure the loading flag is reset
        // even when the refresh fails.
        runCatching { refreshData() }
        isLoadingFlow.set(false)
    }

    fun startWizard(wizardId: String?) {
        val setting = getSetting()
        var wizard: WizardController? = null
        if (setting != null) {
            val transl = applicationContext.components
            val evaluator = ConditionEvaluator(setting, transl.offlineCache::isLoggedIn, transl.stateManager)
            val wizardRoot = RootContext(ConversationDaoHolder(transl, setting, evaluator))
            if (wizardId != null) {
                val wizards = wizardRoot.appConfig.getSection(SectionKey.WIZARDS)
                val section = if (wizards != null) {
                    @Suppress("UNCHECKED_CAST") (JsonMaps.valueAtPath(wizardId, wizards, true).valueAs(Map::class.java, true) as Map<String, Any?>?)
                } else {
                    null
                }
                // A wizard is built only from a known, non-blank id whose section exists. Step
                // types WizardKind does not recognise are skipped.
                if (section != null && !wizardId.isBlank()) {
                    val steps = JsonMaps.valueAtPath("steps", section, true).valueAs(List::class.java, true)
                    if (steps != null) {
                        val built = ArrayList<WizardStep>()
                        @Suppress("UNCHECKED_CAST")
                        for (stepData in steps as List<Map<String, Any?>>) {
                            val kind = WizardKind.fromType(
                                JsonMaps.valueAtPath("type", stepData, true).valueAs(String::class.java, true)
                            )
                            val step = when (kind) {
                                null -> null
                                WizardKind.WELCOME -> WelcomeStep(wizardRoot, stepData)
                                WizardKind.ARTICLE -> ArticleStep(wizardRoot, stepData)
                                WizardKind.PLUGIN -> PluginStep(wizardRoot, stepData)
                                WizardKind.PREFERENCE -> PreferenceOptionsStep(wizardRoot, stepData)
                                WizardKind.NEWSLETTER -> NewsletterStep(wizardRoot, stepData)
                                WizardKind.PROFILE -> ProfilePickerStep(wizardRoot, stepData)
                            }
                            if (step != null) built.add(step)
                        }
                        // At least one step must meet its condition for the wizard to be built.
                        if (built.isNotEmpty() && built.any { it.isConditionMet() }) {
                            val parsed = WizardController(wizardId, built, section, wizardRoot)
                            for (st in built) {
                                // Each step gets its controller only after the controller is built
                                // from the full list.
                                st.flow = parsed
                            }
                            wizard = parsed
                        }
                    }
                }
            }
        }
        // The wizard is shown only if its own "condition" also evaluates true.
        if (wizard != null &&
            wizard.session.conditionEvaluator.evaluate(JsonMaps.valueAtPath("condition", wizard.preferences, true)) &&
            wizard.steps.isNotEmpty() &&
            wizard.steps.any { it.isConditionMet() }
        ) {
            // The wizard is handed over through pendingFlow before navigating, so it is already
            // set when the fragment opens.
            WizardViewModel.pendingFlow = wizard
            navigator.navigateTo(R.id.wizardFragment)
        }
    }
}
