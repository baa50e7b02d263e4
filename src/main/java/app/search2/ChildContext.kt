package app.search2

import androidx.lifecycle.LiveData
import app.comments.EmptyStateSupplier
import app.main.actions
import app.navigation.ActionRouter
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

/**
 * Base of the context chain. Every context has an optional [parent]; the last context in the
 * chain is the [RootContext], which gives access to the shared app components.
 */
abstract class ChildContext(
    @JvmField val parent: ChildContext?
) {
    @JvmField var initialized = false
    /** Marks the context set up ([initialized]) before a screen opens on it, as the article page's media viewer does. */
    fun prepare() { initialized = true }
    /** [initialized] under the name the settings items set it by before they open a context. */
    var opened: Boolean
        get() = initialized
        set(value) { initialized = value }
    /**
     * Starts with this context itself, then follows parent links until one is null.
     */
    val parentSequence by lazy { generateSequence(this) { it.parent } }
    /**
     * Walks the whole chain on each access and throws if the last context is not a RootContext; a
     * RootContext returns itself.
     */
    val rootContext: RootContext get() = Iterable { parentSequence.iterator() }.last() as RootContext
    open var isDetached = false
    /**
     * The [ContextType] of an article, channel, component or search engine context (null for
     * other kinds), by which the remote config picks its contextual rules.
     */
    val contextType: Lazy<Any?> = lazy(EmptyStateSupplier(2, this))

    /**
     * These getters resolve through the root on every access, so nothing here is cached.
     */
    val scheduler get() = rootContext.root.component.dialogHelper
    open fun getCache(): LiveData<*>? = null
    open fun getFallbackCache(): app.network.ObservableValue<*>? = null
    val conditionEvaluator get() = rootContext.root.conditionEvaluator
    /** The condition evaluator, under the name the account table asks whether the user is signed in. */
    fun session() = conditionEvaluator
    fun createRouter() = ActionRouter(rootContext)
    open val tag: String? get() = null
    val networkClient get() = rootContext.root.component.channelSourceDao
    /** The same holder of the app's pending permission and intent requests, under the name the search box posts its request by. */
    fun getChannelSourceDao() = networkClient
    val router get() = rootContext.root.component.mainViewModel
    val settingsManager get() = appConfig.themeConfig
    /** The translator, under the names the bindings, tables, onboarding and group screens read it by. */
    fun getStrings() = settingsManager
    /** The messenger's socket client, which a conversation list not yet set up starts (initialize). */
    fun initializer() = router.messageCenter
    /** The alert queue ([scheduler]) under the name that the poll's vote reads it by. */
    fun getMessageHost() = scheduler
    /** What hosts this context's screens, one for the context's life; its scope runs their view work (the comment editor's keyboard). */
    val host: hosts.ContextHost get() = contextHost.value
    private val contextHost = lazy { hosts.ContextHost(networkClient.actions) }
    /** The host, as the comments sync checks the app's state through it. */
    fun getAppState() = host
    /** Whether this context's plugin page shows as a popup (else as a tab); no context sets it yet. */
    @JvmField var isPopup = false
    /** Whether this context is the primary tab, whose plugin page activates its host; no context sets it yet. */
    @JvmField var isPrimary = false
    /** The app config, under the name the plugin tab resolves its plugin from. */
    fun getPluginSource() = appConfig
    fun getLocalizer() = settingsManager
    fun getTranslations() = settingsManager
    fun translations() = settingsManager
    val appConfig get() = rootContext.root.appConfig
    /** The app config, under the name the settings tables read it by. */
    fun getRemoteConfig() = appConfig
    /** The configuration in force, under the name the plugin lookups and the channel notification settings read it by. */
    val config get() = appConfig
    /** The configuration, under the name the wizard's top bar finds its configured images by (AppConfig.findImage). */
    fun getImageResolver() = appConfig
    /** The app config, under the name the article cells read the settings locale from. */
    fun getSettings() = appConfig
    /** The app components, under the name the article list view model reads them by. */
    fun getComponents() = rootContext.root.component
    val database get() = rootContext.root.component.database
    /** The database, in the call form that the feeds and syncs use. */
    fun database() = database
    val analytics get() = rootContext.root.component.analyticsRepository
    /** The analytics repository, under the name the settings, survey and form code read it. */
    fun getPreferences() = analytics
    /** The context that stands in when there is no parent: the root. */
    fun defaultRepository(): ChildContext = rootContext
    /** The locale of the app's language (the translator's, or the device's when it has none), which dates are shown in. */
    fun locale(): java.util.Locale = java.util.Locale(settingsManager.language ?: java.util.Locale.getDefault().language)
    /** The same locale, in the call form the Java date formatters use. */
    fun getLocale() = locale()
    val scheduleLoader get() = rootContext.root.component.schedule
    /** The schedule's inserts and ads, under the names the article lists read them by (getInserts, updates). */
    fun getInsertProvider() = scheduleLoader
    /** The schedule, under the name the poll's vote reads the poll's newest version from (latest). */
    fun getInsertStore() = scheduleLoader
    fun getArticleRepository() = scheduleLoader
    fun loadManifest() = rootContext.root.component.taxonomyRepository.indexOrLoad()
    val channelStore get() = rootContext.root.component.stateManager
    val userProfile get() = channelStore.lazyInstance.value
    /** The current user's profile, under the name the settings tables and the schedule read it by. */
    val currentValue get() = userProfile
    val userProfileLiveData get() = channel
    val channel get() = channelStore.lazyInstance
    /**
     * The current user's profile as live state, under the names the profile menu item, the row
     * binding, the wizard, the welcome bar and the survey read it by.
     */
    fun getStateFlow() = channel
    /**
     * The context's live state: the current user's profile unless a context has its own (a
     * profile context gives its picture). An article's bookmark state maps it (SwitchedFunction0
     * kind 8 through CaptureDispatcher kind 21).
     */
    open fun getState(): app.network.ObservableValue<*>? = channel
    fun getCurrentUserData() = channel
    fun getProfileData() = channel
    /** The same profile state, under the name the channel notification settings read it by. */
    fun getUserProfileState() = channel
    val timelineRepository get() = rootContext.root.component.timelineRepository
    /** The timeline client, under the name the view model factories hand it to the timeline sync repository by. */
    val eventBus get() = timelineRepository
    /** The current user's profile, under the name the wizard reads it by (null before it loads). */
    fun profile() = userProfile
    /** The main view model, under the names the wizard and the channel refresh call it by. */
    fun getController() = router
    fun services() = router
    /** The main view model, under the name the plugin bridge reads it by. */
    fun getMainViewModel() = router
    /** The main view model, under the name a screen hides the tab bar through on start (refresh) and the comment row reads the signed-in user by. */
    fun getSession() = router
    /** The main view model, under the name the reply notification reaches the notification sync by. */
    fun application() = router

    /** The top of the chain, holding the app's components, under the name the search page's profile sync reads. */
    fun appContainer() = rootContext
    /** The root context, under the name the plugin bridge reads the app's components through. */
    fun getRootComponent() = rootContext
    /** The root context, under the name the ad insert cell reads it by. */
    fun getRoot() = rootContext

    /**
     * Returns true if this [ChildContext] is to be treated as the same context as another one.
     * Subclasses may widen the comparison.
     *
     * @param that The [ChildContext] to compare against
     * @return True if the [ChildContext] are equal
     */
    open fun isSameContext(that: ChildContext): Boolean =
        this == that

    open val parcelable: ContextParcelable?
        get() = null
}
