/*
 * Opens the first channel of the selector found under the given key in the app config, loading it
 * through ChannelRepository.
 */
package app.navigation

import android.view.View
import app.search2.ChildContext
import app.search2.ChannelRepository

class LoadPageByName(
    private val key: String,
    private val context: ChildContext,
    private val navigator: ActionRouter,
    private val view: View
) {
    /**
     * Null means no selector or no channel was found, and Unit means the channel was opened.
     */
    suspend operator fun invoke(): Unit? {
        val rootCtx = context.rootContext
        val config = rootCtx.appConfig.findSelector(key)?.config ?: return null
        val repo = ChannelRepository (config, rootCtx)
        val res = repo.findFirstChannel() ?: return null
        navigator.openChannelItem(res, view, null)
        return Unit
    }
}
