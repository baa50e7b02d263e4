@file:JvmName("ItemsView")

package app.layout

import app.settings.SettingsTable
import app.settings.TableSection

/**
 * A section of [items] in [table], under [title] and [subtitle]; both go through the translator's
 * resolve (a configured text, or its translation), as PluginHelper.createItemsView$default does for
 * Java's default-argument form.
 */
fun createItemsView(items: List<*>, title: String? = null, subtitle: String? = null, table: SettingsTable): TableSection {
    val translator = table.context.settingsManager
    return TableSection(items, title?.let { translator.resolve(it) }, subtitle?.let { translator.resolve(it) }, null, table, false, null)
}
