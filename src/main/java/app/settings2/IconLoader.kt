/*
 * Fetches the content at uri through the media client, using the app context from the settings
 * table's root component and passing useCache through.
 */
package app.settings2

import android.net.Uri
import app.main.AppComponent
import app.media.MediaClientHolder
import app.workers.fetchContent

class IconLoader(private val cache: MediaClientHolder, private val uri: Uri, private val settings: ChannelPreferenceSync, private val useCache: Boolean) {
    suspend operator fun invoke(): Any? {
        val context = (settings.context.root.component as AppComponent).context
        return cache.fetchContent(uri, context, useCache)
    }
}
