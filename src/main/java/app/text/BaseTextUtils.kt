/*
 * Builds insert objects from JSON-like maps. createInsert matches the map's "type" string against
 * the InsertType keys, then picks a concrete insert class by the matched constant's ordinal.
 * insertFromParcelable rebuilds that map from a parcelable's JSON text, resolves its context, then
 * hands both to createInsert. parseIconAction separately turns a map into a NavItemFactory from
 * its type, icon and params.
 */
package app.text

import app.navbar.NavItemFactory
import app.articles.ArticlesBlock as BasicInsert
import com.renmetix.androidcore.engine.inserts.ParcelableInsert
import com.renmetix.androidcore.engine.plugin.Plugin
import app.search2.ChildContext
import app.search2.RootContext
import app.insert.AdType
import contextlookup.Contexts
import app.insert.InsertBlockItem as ImageInsert
import insert.InsertBase
import inserts.InsertType
import json.Json
import json.JsonParsers
import kotlin.NoWhenBranchMatchedException
import plugininserts.PluginInsert
import app.plugin.PluginHelper
import strings.trimToNull
import app.ad.AdItem as TypedInsert
import app.forms.SurveyInsert as CustomInsert
import app.forms.QuizData as SimpleInsert
import app.forms.PollForm as StandardInsert

abstract class BaseTextUtils(@JvmField val variant: Int) {
    companion object {
        @JvmStatic
        fun createInsert(context: ChildContext, data: Map<*, *>): InsertBase? {
            @Suppress("UNCHECKED_CAST", "NAME_SHADOWING") val data = data as Map<String, Any?>
            val typeKey = Json.path("type", data, true).value(String::class.java, true) as String?
            var insert: InsertBase? = null
            var type: InsertType? = null
            if (typeKey != null) {
                // Linear scan where the first constant whose key equals typeKey wins; a missing
                // "type" or an unmatched key leaves type null and the method returns null.
                for (candidate in InsertType.values()) {
                    if (candidate.key == typeKey) {
                        type = candidate
                        break
                    }
                }
            }
            if (type == null) {
                return null
            }
            // Dispatch is by ordinal, not by name, so reordering InsertType constants changes
            // which class is built; e.g. ordinal 3 builds BasicInsert with mode 0, ordinal 11 with
            // mode 3.
            when (type.ordinal) {
                0 -> insert = BasicInsert(data, context, 6)
                1 -> insert = BasicInsert(data, context, 2)
                2 -> insert = BasicInsert(data, context, 1)
                3 -> insert = BasicInsert(data, context, 0)
                4 -> insert = StandardInsert(data, context)
                5 -> insert = SimpleInsert(data, context)
                6 -> insert = CustomInsert(data, context)
                // The AdType constant is looked up by the InsertType constant's name, so AdType
                // needs a constant of the same name or valueOf throws IllegalArgumentException.
                7, 8 -> insert = TypedInsert(data, context, AdType.valueOf(type.name))
                // The result stays null when "params" is absent or not a map, or when plugin
                // creation returns null.
                9, 14 -> {
                    val params = Json.path("params", data, true).value(Map::class.java, true) as Map<*, *>?
                    if (params != null) {
                        val plugin: Plugin? = PluginHelper.createPluginFromData(params as Map<String, Any?>, context.appConfig, null)
                        if (plugin != null) {
                            insert = PluginInsert(plugin, type, data, context)
                        }
                    }
                }
                10 -> {
                    // An image insert is built only when "params.image" is a string; otherwise the
                    // method returns null.
                    val image = Json.path("params.image", data, true).value(String::class.java, true) as String?
                    if (image != null) {
                        insert = ImageInsert(image, data, context)
                    }
                }
                11 -> insert = BasicInsert(data, context, 3)
                12 -> insert = BasicInsert(data, context, 4)
                13 -> insert = BasicInsert(data, context, 5)
                else -> throw NoWhenBranchMatchedException()
            }
            return insert
        }

        @JvmStatic
        fun insertFromParcelable(parcelable: ParcelableInsert, rootContext: RootContext?): InsertBase? {
            var insert: InsertBase? = null
            // Any failure here, such as unparsable JSON, a null parse result, a non-map result or
            // an unresolved context (checkNotNull throws IllegalStateException), is swallowed and
            // yields null.
            try {
                val parsed = checkNotNull(JsonParsers.instance().adapter(Json.mapType).fromJson(parcelable.data))
                val map = parsed as Map<*, *>
                val context = checkNotNull(Contexts.find(parcelable.context, rootContext))
                insert = createInsert(context, map)
            } catch (e: Throwable) {
            }
            return insert
        }

        @JvmStatic
        fun parseIconAction(rawJson: Map<*, *>): NavItemFactory? {
            // A missing or blank "type" makes the whole action null.
            val type = trimToNull(Json.path("type", rawJson, true).value(String::class.java, true) as String?)
                ?: return null
            val icon = trimToNull(Json.path("icon", rawJson, true).value(String::class.java, true) as String?)
            // The top-level "icon" takes precedence over "params.icon"; if both are missing or
            // blank the icon is null.
            val resolvedIcon = icon
                ?: trimToNull(Json.path("params.icon", rawJson, true).value(String::class.java, true) as String?)
            return NavItemFactory(
                type,
                resolvedIcon,
                Json.path("params", rawJson, true).value(Map::class.java, true) as Map<*, *>?
            )
        }

    }
}
