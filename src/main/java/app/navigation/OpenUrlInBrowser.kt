/*
 * Opens the URL with the browser type taken from the plugin.
 */
package app.navigation

import android.net.Uri
import android.view.View
import com.renmetix.androidcore.engine.plugin.Plugin

fun ActionRouter.openUrlInBrowser (url: Uri, plugin: Plugin, anchorView: View) =
        open (url, plugin.browserType, anchorView)
