package app.service

import app.main.AppComponent
import app.config.ConfigComponentFactory
import app.article2.ChannelSourceDao
import app.main.NavigateAction
import app.main.actions
import app.main.NavigationCallback
import app.media4.ResultCallback
import app.navigation.ActionRouter
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnDetach
import androidx.core.view.doOnNextLayout
import androidx.navigation.findNavController
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search2.RootContext

/**
 * A small service object told apart by [kind]; [payload] is what it was made with. The
 * application's own one (kind 2, made over the client provider) hands out the root context of
 * every screen once [component] is set, and is the main screen's navigator: it posts the navigation
 * actions that view models ask for to the activity events it was made over, which CoreActivity
 * runs.
 */
class ServiceConfig(@JvmField val payload: Any?, @JvmField val kind: Int) {

    /** What it was made over, under the name the lock screen's success handler reads it by. */
    val callback: Any? get() = payload

    /** Set by CoreApplication as soon as the object graph is built. */
    lateinit var component: AppComponent

    /**
     * The root of the context chain over the configuration in force, loading the stored one
     * first when none is loaded yet. Its provider comes from a factory over the component (the
     * component's configComponents is the one over the request parameters, which builds requests).
     */
    suspend fun loadRootContext(): RootContext {
        val payload = component.actionPayload
        val config = checkNotNull(payload.current ?: payload.loadConfig()) { "No configuration" }
        return RootContext(ConfigComponentFactory(component).createConditionalProvider(config))
    }

    /** The root of the context chain over the configuration in force; null while none is loaded. */
    val rootContext: RootContext?
        get() = component.actionPayload.current?.let { RootContext(ConfigComponentFactory(component).createConditionalProvider(it)) }

    /**
     * Kind 2: has the activity showing run [action] (a navigation), from any thread: from another
     * thread each action is handed to the main thread in turn, as postValue would keep only the last
     * of several (a deep link's pop of the back stack before its router call).
     */
    fun navigate(action: ResultCallback) {
        val actions = (payload as ChannelSourceDao).actions
        if (Looper.myLooper() == Looper.getMainLooper()) actions.value = action else Handler(Looper.getMainLooper()).post { actions.value = action }
    }

    /** Navigates the main screen to [destinationId] (a destination or an action). */
    fun navigateTo(destinationId: Int) = navigate(NavigateAction(destinationId, true))

    /** [navigateTo] in the call form that the tab builder uses. */
    fun navigate(destinationId: Int) = navigateTo(destinationId)

    /**
     * Kind 2: waits until the activity showing hands over its router and navigation host view, and
     * runs [block] with them once the host shows a tab; without a router nothing runs. No tab's host
     * shows before the served tabs are in the bar (setupWithNavController), and the router navigates
     * the host that shows: a link at a fresh start waits for the first tab. A rebuild of the content
     * (action_contentFragment_self, as a later tab build asks for) replaces the host while a block
     * may run on it: a block cancelled by its host's detach before its end runs again on the host that
     * shows, and so does one that ended after navigating its host if the host is replaced by the next
     * ask. A block that ended without navigating its host did its work outside it (a browser started,
     * a request sent) and runs once.
     */
    suspend fun run(block: suspend (ActionRouter, View) -> Unit) {
        var ran: View? = null
        while (true) {
            val pair = suspendCoroutine<Any?> { navigate(NavigationCallback(it, 1)) } as Pair<*, *>? ?: return
            val host = pair.second as ViewGroup
            if (host === ran) return
            // A host that the start replaces (detached) before it shows a tab is asked for again.
            val shown = withContext(Dispatchers.Main) {
                while (host.childCount == 0 && host.isAttachedToWindow) suspendCoroutine<Unit> { next ->
                    var waiting = true
                    host.doOnNextLayout { if (waiting) { waiting = false; next.resume(Unit) } }
                    host.doOnDetach { if (waiting) { waiting = false; next.resume(Unit) } }
                }
                host.childCount > 0
            }
            if (!shown) continue
            // Ended: the block returned, also when a detach's cancel came after its last suspension.
            var ended = false
            val moved = coroutineScope {
                val job = launch(start = CoroutineStart.LAZY) { block(pair.first as ActionRouter, host); ended = true }
                // A block whose host is detached is cancelled (its navigation would find no controller).
                val detached = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {}
                    override fun onViewDetachedFromWindow(view: View) = job.cancel()
                }
                // The host's destination as the block starts: a block that navigates the host leaves another.
                val top = withContext(Dispatchers.Main) {
                    if (host.isAttachedToWindow) host.addOnAttachStateChangeListener(detached) else job.cancel()
                    host.takeIf { it.isAttachedToWindow }?.findNavController()?.let { it to it.currentBackStackEntry }
                }
                job.join()
                withContext(Dispatchers.Main) { host.removeOnAttachStateChangeListener(detached); top != null && top.first.currentBackStackEntry !== top.second }
            }
            // Not run again once it ended without navigating its host; once it navigated it, only on a host
            // that replaces it (the rebuild dropped that navigation); cancelled before its end, on any host.
            if (ended && !moved) return
            ran = host.takeIf { ended }
        }
    }

    /** [run] under the name the web view's link jobs call. */
    suspend fun execute(block: suspend (ActionRouter, View) -> Unit) = run(block)

    /** [run] under the name the text insert's link job calls. */
    suspend fun withActionRouter(block: suspend (ActionRouter, View) -> Unit) = run(block)

    /** [run] with the router as receiver. */
    suspend fun runWithRouter(block: suspend ActionRouter.(View) -> Unit) = run(block)

    companion object {
        @JvmStatic
        fun navigate(navigator: ServiceConfig, destinationId: Int) = navigator.navigateTo(destinationId)
    }
}
