package app.conversation2

import di.AppContainer
import items.FooterItem
import items.ThumbItem
import keys.InfoKey
import kotlin.jvm.internal.Lambda
import plugin.PluginHost
import plugin.PluginViewModel
import resources.ResourcesWrapper
import screens.ScreenFragment
import screens.StateMapping
import app.network.g0_2

/**
 * Runs one branch chosen by index when invoked. The captured value is cast to the type that branch
 * expects, so a mismatched pair throws ClassCastException.
 */
class SwitchLambda : Lambda<Any?>, () -> Any? {

    val index: Int
    val captured: Any?

    constructor(action: () -> Any?) : super(0) {
        // Index 29 matches no branch, so invoke falls through to the else case and calls the
        // wrapped action.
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
                val item = captured as FooterItem
                ResourcesWrapper(item.context, item.getFooter())
            }
            4 -> (captured as ThumbItem).content.entity.getInfoProperty(InfoKey.THUMB_ICON)
                ?.valueAs(String::class.java, true) as String?
            7 -> g0_2.l(
                ((captured as ScreenFragment).C_4().getGraph().holder.instance as AppContainer).accountState,
                StateMapping.INSTANCE)
            18 -> {
                PluginHost(((captured as PluginViewModel).application.getGraph().holder.instance as AppContainer).context)
            }
            else -> (captured as () -> Any?).invoke()
        }
    }
}
