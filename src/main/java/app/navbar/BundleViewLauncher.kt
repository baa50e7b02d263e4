/*
 * Builds a navigation bundle from the host and an insertion-ordered extras map, then runs
 * NavigateToChannelOrder with it on the main thread, all from a suspending call.
 */
package app.navbar

import android.view.View
import app.crashlytics.internal.BundleBuilder
import app.navigation.NavigateToChannelOrder
import app.search2.ChildContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class BundleViewLauncher(
    private val host: ChildContext,
    private val view: View,
    private val extras: LinkedHashMap<Any?, Any?>,
) {
    suspend fun run(): Unit = coroutineScope {
        // The router is created first, before the bundle is built and navigation runs.
        host.createRouter()
        val bundle = BundleBuilder.build(host, extras)
        // Only navigation switches to Dispatchers.Main; router creation and bundle building stay
        // on the caller's dispatcher.
        withContext(Dispatchers.Main) { NavigateToChannelOrder(view, bundle, null).invokeSuspend(Unit) }
    }
}
