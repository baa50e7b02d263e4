package app.service

import app.main.AppComponent
import app.network.ConstantState
import app.search2.RootContext

/**
 * A small service object told apart by [kind]; [payload] is what it was made with. The
 * application's own one (kind 2, made over the client provider) hands out the root context of
 * every screen once [component] is set, and is the main screen's navigator: the destinations that
 * view models ask for are posted to [destinations], which CoreActivity observes.
 */
class ServiceConfig(@JvmField val payload: Any?, @JvmField val kind: Int) {

    /** Set by CoreApplication as soon as the object graph is built. */
    lateinit var component: AppComponent

    /**
     * The root of the context chain over the configuration in force, loading the stored one
     * first when none is loaded yet.
     */
    suspend fun loadRootContext(): RootContext {
        val payload = component.actionPayload
        val config = checkNotNull(payload.current ?: payload.loadConfig()) { "No configuration" }
        return RootContext(component.configComponents.createConditionalProvider(config))
    }

    /** The destination ids asked for, in turn; the activity navigates to each and clears it. */
    @JvmField
    val destinations = ConstantState<Int?>()

    /** Asks the main screen to navigate to [destinationId] (a destination or an action); any thread. */
    fun navigateTo(destinationId: Int) = destinations.postValue(destinationId)

    companion object {
        @JvmStatic
        fun navigate(navigator: ServiceConfig, destinationId: Int) = navigator.navigateTo(destinationId)
    }
}
