package app.settings2

import app.analytics.AnalyticsEventRepository
import app.json3.JsonMaps
import app.main.AppComponent
import app.media4.BaseAnalyticsViewModel
import app.navbar.NavigationBarConfig
import app.network.ConstantState
import app.search2.ChildContext
import app.settings.NavigationDestination
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The settings view model under the name that its sync jobs take it by. */
typealias SyncController = SettingsViewModel

/**
 * The settings screen (SettingsFragment, DestinationViewModelFactory kind 22): the table of the
 * destination's navigation items, styled by the destination's params, the bar that
 * FragmentInitCoroutine posts, and the sync that the fragment runs when it is left.
 */
class SettingsViewModel(
    @JvmField val childContext: ChildContext,
    @JvmField val params: Map<*, *>?,
) : BaseAnalyticsViewModel(childContext) {
    /** The app's components: the analytics repository and the main view model. */
    @JvmField val holder: AppComponent = childContext.rootContext.root.component

    /** The settings screen that the params name ("name") in the configuration, else the params themselves. */
    @Suppress("UNCHECKED_CAST")
    private val settings: Map<String, Any?> = (params?.get("name") as? String)?.let { childContext.appConfig.getSetting(it) as Map<String, Any?>? }
        ?: (params ?: emptyMap<String, Any?>()) as Map<String, Any?>

    @JvmField val navigationHandler = NavigationItemHandler(
        childContext.rootContext,
        JsonMaps.valueAtPath("title", settings, true).getAs(String::class.java, true) as String? ?: "",
        settings,
    )

    /** The table whose title the bar falls back on and whose loading flag the start clears. */
    @JvmField val dataRequest = navigationHandler

    /** The destination's style, which the top bar is drawn in. */
    @JvmField val topBar: NavigationDestination = navigationHandler.getSections()

    @JvmField val navBarConfigState = ConstantState<NavigationBarConfig>()

    /** The top bar that the page's header binding shows: the one that FragmentInitCoroutine posts. */
    override fun getPageStateLive() = navBarConfigState

    /** Whether an item of the table was acted on, which leaves data to sync when the screen pauses. */
    val needsSync: Boolean get() = navigationHandler.handled

    /** Refreshes the app's data in the background; a failed refresh is swallowed (GuardedSyncJob). */
    fun sync() {
        val job = GuardedSyncJob(this)
        GlobalScope.launch { with(job) { invoke() } }
    }

    /** Records the page view of the settings screen. */
    suspend fun flushEvents(analyticsRepository: AnalyticsEventRepository) {
        trackPageView(analyticsRepository)
    }
}
