/*
 * Wraps one captured value and a case index as a zero-argument function, and invoke picks its work
 * by index. Case 3 builds a Badge from a ChannelItem, 4 reads the thumbnail icon as a String, and
 * 18 builds a PluginWebContainer. Any other index calls the captured value as a function.
 */
package app.conversation2

import channel.ChannelItem
import app.ui.badge.Badge
import content.PropertyKey as InfoKey
import kotlin.jvm.internal.Lambda
import app.plugin.web.PluginTabController
import app.plugin.web.PluginWebContainer
import channel.ChannelIconBannerItem

class SwitchLambda : Lambda<Any?>, () -> Any? {

    val index: Int
    val captured: Any?

    constructor(action: () -> Any?) : super(0) {
        index = 29
        captured = action
    }

    constructor(captured: Any?, index: Int) : super(0) {
        this.index = index
        this.captured = captured
    }

    override fun invoke(): Any? {
        return when (index) {
            3 -> {
                val item = captured as ChannelItem
                Badge(item.context, item.getViewState())
            }
            4 -> (captured as ChannelIconBannerItem).context6.channel.getInfoProperty(InfoKey.THUMB_ICON)
                ?.valueAs(String::class.java, true) as String?
            18 -> {
                PluginWebContainer((captured as PluginTabController).route.rootContext.root.component.context)
            }
            else -> (captured as () -> Any?).invoke()
        }
    }
}
