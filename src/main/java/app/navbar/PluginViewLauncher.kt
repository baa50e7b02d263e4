/*
 * Opens the given plugin through a new router from the trigger view, inside a coroutineScope.
 */
package app.navbar

import android.view.View
import app.search2.ChildContext
import com.renmetix.androidcore.engine.plugin.Plugin
import kotlinx.coroutines.coroutineScope

suspend fun ChildContext.PluginViewLauncher(plugin: Plugin, triggerAiDr: View) {
    coroutineScope {
        createRouter().openPlugin(plugin, triggerAiDr, null)
    }
}
