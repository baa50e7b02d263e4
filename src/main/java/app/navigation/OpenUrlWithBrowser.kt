package app.navigation

import android.net.Uri
import android.view.View
import com.renmetix.androidcore.engine.plugin.Plugin

/**
 * Opens a URL with the browser type configured on the plugin.
 */
fun ActionRouter.openUrlWithBrowser(url: Uri, plugin: Plugin, anchorView: View) : Unit =
    open (url, plugin.browserType, anchorView)
