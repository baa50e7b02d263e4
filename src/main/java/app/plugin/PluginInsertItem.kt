package app.plugin

import androidx.lifecycle.MutableLiveData
import app.json3.JsonMaps
import app.profile.PluginBridge
import app.profile.PluginContainer
import app.search2.ChildContext
import app.style.LocalImageResource
import app.style.StyleResolver
import com.renmetix.tzorg.R
import insert.InsertItem
import plugininserts.PluginInsert

/**
 * The list cell of a plugin insert (layout cell_plugin_insert, bound by PluginBinding2): a panel
 * with the insert's title, the params' subtitle and icon, and a bridge that runs the plugin's page
 * inside the app's tab.
 */
class PluginInsertItem(insert: PluginInsert, context: ChildContext, params: Map<*, *>?) :
    InsertItem(insert, context, params) {

    /** What the cell's binding shows; no icon when params name none. */
    @JvmField val panel = PluginPanelItem(
        insert.createViewState(),
        params?.let { JsonMaps.valueAtPath("subtitle", it, true).castTo(String::class.java, true) },
        MutableLiveData(params?.let { JsonMaps.valueAtPath("icon", it, true).castTo(String::class.java, true) }
            ?.let { LocalImageResource(it, null) }),
        PluginBridge(context, params, insert.plugin, PluginContainer.TAB),
        StyleResolver(context, null, null),
    )

    override fun getLayoutId() = R.layout.cell_plugin_insert
}
