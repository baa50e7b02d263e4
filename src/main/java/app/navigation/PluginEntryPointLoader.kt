/*
 * Fetches a plugin's config from the URL built from its parameters and reads its entrypointUrl
 * field. That URL is saved in shared preferences under the plugin's unique identifier and then
 * opened in a browser on the main thread. If anything on that path throws, the URL saved by an
 * earlier load of the same plugin is opened instead. The finally block always runs ResetFlagAction
 * on the main thread, whichever branch ran.
 */
package app.navigation

import android.net.Uri
import android.view.View
import app.json3.JsonMaps
import app.shared.util.MapConverter
import com.renmetix.androidcore.engine.plugin.Plugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PluginEntryPointLoader(
    private val view: View,
    private val plugin: Plugin,
    private val pluginParams: Map<String, String>,
    private val navigator: ActionRouter
) {
    /**
     * Returns Unit when a URL was opened, and null when neither the response nor the saved map
     * gave one.
     */
    suspend operator fun invoke(): Unit? {
        try {
            return try {
                val pluginUrl = plugin.buildUrl(pluginParams)
                val repository = navigator.app.root.component.serviceFactory
                val configResponse = repository.getContent<Map<String, Any>>(pluginUrl)
                val entrypointUrl = configResponse?.let {
                    JsonMaps.lookup("entrypointUrl", it, true).valueAs(String::class.java, true)
                }

                val uri = entrypointUrl?.let { Uri.parse(it) }
                if (entrypointUrl != null && uri != null) {
                    val sharedPrefs = navigator.app.root.component.sharedPreferences
                    // Copies the whole stored map so that only this plugin's entry is replaced and
                    // the other plugins' saved entry points are written back unchanged.
                    val entrypointUrlsMap = sharedPrefs.pluginEntryPointUrls().toMutableMap()
                    entrypointUrlsMap[plugin.uniqueIdentifier] = entrypointUrl
                    val entrypointUrlsJson = MapConverter.toJson(entrypointUrlsMap)
                    sharedPrefs.store.preferences.edit().apply {
                        putString("pluginEntryPointUrl", entrypointUrlsJson)
                        // The value is stored under "pluginEntryPointUrl", the key the fallback
                        // reads back through pluginEntryPointUrls().
                        apply()
                    }

                    withContext(Dispatchers.Main) {
                        navigator.openUrlInBrowser(uri, plugin, view)
                    }
                    Unit
                } else {
                    // A response without the field returns null without trying the saved URL,
                    // because only a thrown error reaches the fallback.
                    null
                }
            } catch (e: Throwable) {
                // fall back to the entry point saved by an earlier successful load
                val sharedPrefs = navigator.app.root.component.sharedPreferences
                val entrypointUrlStr = sharedPrefs.pluginEntryPointUrls()[plugin.uniqueIdentifier]
                val uri = entrypointUrlStr?.let { Uri.parse(it) }
                if (uri != null) {
                    withContext(Dispatchers.Main) {
                        navigator.openUrlWithBrowser(uri, plugin, view)
                    }
                    Unit
                } else {
                    null
                }
            }
        } finally {
            withContext(Dispatchers.Main) {
                // Runs after success, after a null result and after the fallback alike.
                ResetFlagAction(navigator, null).invokeSuspend(Unit)
            }
        }
    }
}
