package app.conversation2

import Hb.H_2
import V.K0_2
import V1.F_2
import Y.K_2
import Y.L_2
import Y.a0_2
import Y.n0_2
import Yb.B_2
import actions.ActionHandler
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import blockfactory.BlockFactory
import blocklist.BlockListState
import blocks.BlockType
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.engine.plugin.PluginWebView
import data.ProgressState
import detail.DetailViewModel
import di.AppContainer
import di.AppContainers
import fd.N_2
import fd.P_2
import fieldkeys.FieldKey
import fields.FieldSource
import info.InfoValues
import channel.ChannelItem
import app.ui.badge.Badge
import items.ItemsSection
import items.ThumbHeaderItem
import java.io.File
import java.util.concurrent.CancellationException
import content.PropertyKey as InfoKey
import kotlin.jvm.internal.Lambda
import app.conversation.DispatchLambda
import app.plugin.web.PluginTabController
import app.plugin.web.PluginWebContainer
import channel.ChannelIconBannerItem
import screens.ScreenFragment
import screens.StateMapping
import toggles.ToggleState
import w.C_2
import app.network.O_2
import app.network.V_2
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
            0 -> ((captured as ProgressState).progress as K0_2).a() > 0.7
            3 -> {
                val item = captured as ChannelItem
                Badge(item.context, item.getViewState())
            }
            4 -> (captured as ChannelIconBannerItem).context6.channel.getInfoProperty(InfoKey.THUMB_ICON)
                ?.valueAs(String::class.java, true) as String?
            5 -> (captured as ThumbHeaderItem).content.entity.getInfoProperty(InfoKey.THUMB_ICON)
                ?.valueAs(String::class.java, true) as String?
            6 -> {
                val section = captured as ItemsSection
                val u = g0_2.l(section.source, DispatchLambda(section, 17))
                H_2.d(u, emptyList<Any>())
                u
            }
            7 -> g0_2.l(
                ((captured as ScreenFragment).C_4().getGraph().holder.instance as AppContainer).accountState,
                StateMapping.INSTANCE)
            13 -> {
                val state = captured as BlockListState
                val list = state.currentBlocks()
                // This is true only when the loaded and current counts match and every raw block
                // map yields a block.
                if (list != null && state.loadedBlocks().size == list.size) {
                    val list1 = state.blockData()
                    if (list1 != null) {
                        val blocks = state.blockData()?.mapNotNull { map ->
                            val typeValue = InfoValues.read("type", map, true).asDouble()
                            if (typeValue != null) {
                                val type = BlockType.fromValue(typeValue.toInt())
                                if (type != null && (type.ordinal == 0 || type.ordinal == 3)) {
                                    BlockFactory.create(map, type, state.config, null, null)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } ?: emptyList()
                        // A map with no type, an unknown type, or a type other than ordinals 0 and
                        // 3 is dropped. That shrinks the list and makes this false.
                        blocks.size == list1.size
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            17 -> {
                val fragment = captured as PluginFragment
                // Nothing happens while the fragment has no view.
                if (fragment.view != null) {
                    val webView: WebView? = fragment.viewModel.getWebView().d() as PluginWebView?
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        val activity: CoreActivity = N4.a_2.P(fragment)
                        // The interceptor is cleared before this call, so this onBackPressed is
                        // not intercepted again.
                        activity.backPressInterceptor = null
                        activity.onBackPressed()
                    }
                }
                Unit
            }
            18 -> {
                PluginWebContainer((captured as PluginTabController).route.rootContext.root.component.context)
            }
            19 -> {
                ((captured as ToggleState).stateProducer?.invoke() as O_2?) ?: V_2(false)
            }
            22 -> {
                val viewModel = captured as DetailViewModel
                val store = (viewModel.application.getGraph().holder.instance as AppContainer).store
                val context = (viewModel.application.getGraph().holder.instance as AppContainer).context
                val container = AppContainers.get(context)
                ActionHandler(store, container.client, container.storage, container.preferences, container.tracker, context)
            }
            23 -> {
                val source = captured as FieldSource
                source.field(FieldKey.SUBTITLE_FIELD)
            }
            else -> (captured as () -> Any?).invoke()
        }
    }
}
