package app.navigation

import app.json3.JsonMaps
import app.json3.JsonValue
import app.navhelper.NavigationHelper
import app.search2.ChildContext
import app.search2.RootContext
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.settings2.NavigationItemHandler
import app.settings2.NavigationItemType
import app.settings2.ProfileKind
import app.table.items.MenuItem2

/* The settings screens' rows, built from their configuration as the router and the settings table read them. */

/** The table that acts on the rows of the settings screen [settings] (its title and sections). */
fun NavigationHelper.createItemHandler(root: RootContext, settings: Map<String, Any?>): NavigationItemHandler =
    NavigationItemHandler(root, JsonMaps.valueAtPath("title", settings, true).valueAs(String::class.java, true) ?: "", settings)

/**
 * The sections of the settings screen [settings]: each configured section with its title, intro
 * and the rows of its modules.
 */
@Suppress("UNCHECKED_CAST")
fun NavigationHelper.parseSections(settings: Map<String, Any?>, handler: SettingsTable, language: String?): List<TableSection> =
    (JsonMaps.valueAtPath("sections", settings, true).valueAs(List::class.java, true) ?: emptyList<Any?>())
        .filterIsInstance<Map<String, Any?>>().map { section ->
            TableSection(
                parseModules(JsonMaps.valueAtPath("modules", section, true), handler, language),
                text(section, "title", handler.context), text(section, "intro", handler.context), null, handler, false, null,
            )
        }

/**
 * The rows of a section's [modules]: a menu row for each module whose "type" is the key of a
 * navigation item (NavigationItemType.getText), titled and described in the app's language;
 * the module is the row's data, which the handler acts on. [language] is the language the
 * titles are shown in, which the translator already holds.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun NavigationHelper.parseModules(modules: JsonValue, handler: SettingsTable, language: String?): List<TableItem> =
    (modules.valueAs(List::class.java, true) ?: emptyList<Any?>()).filterIsInstance<Map<String, Any?>>().mapNotNull { module ->
        val type = JsonMaps.valueAtPath("type", module, true).valueAs(String::class.java, true)
        NavigationItemType.entries.firstOrNull { it.text == type }?.let {
            val title = text(module, "title", handler.context)
            // The row shows its title (warnings); the handler opens the item's screen under it (title).
            MenuItem2(it, title, text(module, "description", handler.context), null, handler, module as Map<String, Any>)
                .apply { this.title.set(title) }
        }
    }

/** A module's title in the app's language; null when it has none. */
@Suppress("UNUSED_PARAMETER")
fun NavigationHelper.titleFor(kind: ProfileKind?, module: Map<String, Any?>, root: ChildContext): String? = text(module, "title", root)

private fun text(node: Map<String, Any?>, key: String, context: ChildContext): String? =
    JsonMaps.valueAtPath(key, node, true).valueAs(String::class.java, true)?.let { context.settingsManager.translate(it) }

/** Acts on a settings row as a tap does (onItemBound), with a full refresh where the row asks for one. */
fun NavigationItemHandler.handle(item: TableItem, view: android.view.View, initiateFullRefresh: Boolean) =
    onItemBound(item, view, initiateFullRefresh)
