package app.plugin

import app.json3.JsonMaps
import app.profile.PluginBridge
import app.profile.PluginContainer
import app.search2.ChildContext
import app.style.LocalImageResource
import com.renmetix.tzorg.R
import insert.InsertItem
import plugininserts.PluginInsert

/**
 * The list cell of a plugin insert, bound by PluginBinding2 (layout cell_plugin_insert): the
 * insert's title, the params' subtitle and icon, and a bridge that runs the plugin's page inside
 * the app's tab.
 */
class PluginPanelItem(insert: PluginInsert, context: ChildContext, params: Map<*, *>?) :
    InsertItem(insert, context, params) {

    @JvmField val title: String? = insert.createViewState()

    @JvmField val subtitle: String? = params?.let { JsonMaps.valueAtPath("subtitle", it, true).castTo(String::class.java, true) }

    /** No icon when params name none. */
    @JvmField val icon: Lazy<LocalImageResource?> = lazy {
        params?.let { JsonMaps.valueAtPath("icon", it, true).castTo(String::class.java, true) }
            ?.let { LocalImageResource(it, null) }
    }

    @JvmField val bridge = PluginBridge(context, params, insert.plugin, PluginContainer.TAB)

    override fun getLayoutId() = R.layout.cell_plugin_insert
}
