package plugininserts

import app.plugin.PluginInsertItem
import app.search2.ChildContext
import com.renmetix.androidcore.engine.plugin.Plugin
import insert.InsertBase
import inserts.InsertType

/**
 * An insert that shows a plugin in the list. BaseTextUtils.createInsert builds it only when the
 * insert's params resolve to a plugin; the type tells which plugin insert kind the data named.
 */
class PluginInsert(
    @JvmField val plugin: Plugin,
    @JvmField val type: InsertType,
    data: Map<*, *>,
    context: ChildContext,
) : InsertBase(data, context) {

    override fun createItem() = PluginInsertItem(this, context, params)
}
