/*
 * Builds a bundle from the host and any read-only extras Map after creating the host's router,
 * then runs NavigateToChannelOrder with it on the main thread.
 */
package app.navbar

import android.view.View
import app.crashlytics.internal.BundleBuilder
import app.navigation.NavigateToChannelOrder
import app.search2.ChildContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class MapBundleViewLauncher(
    private val host: ChildContext,
    private val view: View,
    private val extras: Map<Any?, Any?>,
) {
    suspend fun run(): Unit = coroutineScope {
        host.createRouter()
        val bundle = BundleBuilder.build(host, extras)
        // The view is handed over only inside the Main context; the earlier steps run on the
        // calling dispatcher.
        withContext(Dispatchers.Main) { NavigateToChannelOrder(view, bundle, null).invokeSuspend(Unit) }
    }
}
