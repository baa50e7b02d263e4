/*
 * Fills a popup menu with the channel's source summaries, then hands the menu and the list to
 * ShowPopupMenuCoroutine on the main thread to show it.
 */
package app.navbar

import android.view.View
import android.widget.PopupMenu
import app.search2.ChannelContext
import app.search2.ChildContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelContext.SourcePopupMenuLoader(menu: PopupMenu, context: ChildContext, navigateTo: View) {
    val sources = database().channelSourceDao()
        .getChannelSourceSummaries(channel.id, channel.category)

    for ((index, source) in sources.withIndex()) {
        // Every item has group 0 and id 0, so only the order value, which is the list index, tells
        // the items apart.
        menu.menu.add(0, 0, index, source.localizedTitle(context.settingsManager))
    }
    withContext(Dispatchers.Main) { ShowPopupMenuCoroutine(menu, sources, context, this@SourcePopupMenuLoader, navigateTo, null).invokeSuspend(Unit) }
}
