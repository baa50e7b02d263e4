package app.notificationcenter

import androidx.lifecycle.ViewModel
import app.grid.GridStyle
import app.json3.JsonMaps
import app.search2.ChildContext
import decoration.DecorationNavBar

/**
 * The notification centre (NotificationCenterFragment, DestinationViewModelFactory variant 13):
 * the feed of the stored notifications, built on first read with the grid style of the params'
 * "style" dict. [started] is cleared when the screen pauses.
 */
class NotificationCenterViewModel(
    @JvmField val context: ChildContext,
    params: Map<*, *>?,
) : ViewModel() {
    @JvmField val feed: Lazy<NotificationFeed> = lazy {
        val style = params?.let { JsonMaps.valueAtPath("style", it as Map<out Any?, Any?>, true).valueAs(Map::class.java, true) }
        NotificationFeed(context.rootContext, GridStyle(context, style))
    }

    /** The empty view's texts and picture, styled by the params' "style" dict. */
    @JvmField val navBar = DecorationNavBar(context, params?.let { JsonMaps.valueAtPath("style", it as Map<out Any?, Any?>, true).valueAs(Map::class.java, true) })

    /** The feed, under the name the list binding reads it by. */
    @JvmField val settingsLazy: Lazy<NotificationFeed> = feed

    var started = false
}
