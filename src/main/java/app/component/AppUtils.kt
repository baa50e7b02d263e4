/*
 * Turns configuration data into styling and tab objects: it looks up collection types by string,
 * gives a default value for a style key by walking up its fallback keys, builds tabs from JSON
 * definitions, and layers a style over its chain of parent themes. All of it sits in static
 * companion functions that keep no shared state. Both resolveColorForKey and resolveConfigChain
 * follow parent links until they reach a key with its own value, a missing link or the "main"
 * theme.
 */
package app.component

import app.channel.AppConfig
import app.converter.ProfileCollectionType
import app.crashlytics.internal.BundleBuilder
import app.style.IconSource as IconRegistry
import app.json3.JsonMaps
import app.repository.continuation.AppModule as ModularBundleLoader
import app.search2.ChildContext
import app.style.Theme as CardBindingBase2
import app.style.LocalImageResource
import app.style.StyleKey
import app.ui.badge.Tab
import tablayout.LayoutType
import com.renmetix.androidcore.content.tabs.TabJson

abstract class AppUtils {

    companion object {
        /** Publishes a settings table's sections (utils.DrawableUtils.setValue). */
        @JvmStatic
        fun setSections(target: androidx.lifecycle.MutableLiveData<*>, sections: List<*>) =
            utils.DrawableUtils.setValue(target, sections)

        /**
         * Finds ProfileCollectionType matching a given string value.
         */
        @JvmStatic
        fun findTypeByValue(value: String?): ProfileCollectionType? {
            // Linear scan in declaration order, so if two types share a string value the first one
            // wins; a null argument can only match a type whose string value is also null.
            for (type in ProfileCollectionType.values()) {
                if (type.getStringValue() == value) return type
            }
            // Unknown or null input yields null rather than an exception.
            return null
        }

        /**
         * Returns the default value of a style key: a color, a light/dark color map
         * or a font name. Other keys fall back to their parent key.
         */
        @JvmStatic
        fun resolveColorForKey(key: StyleKey): Any? {
            // Keys with two appearances return a map with "light" and "dark" entries, while keys
            // with one appearance return a single hex string or font name, so callers must handle
            // both shapes.
            when (key) {
                StyleKey.BG_PRIMARY -> return mapOf("light" to "#F2F2F7", "dark" to "#000000")
                StyleKey.BG_SURFACE -> return mapOf("light" to "#ffffff", "dark" to "#1C1C1E")
                StyleKey.BG_ELEVATED -> return mapOf("light" to "#D4D4D6", "dark" to "#353538")
                StyleKey.BORDER_DEFAULT -> return mapOf("light" to "#bbbbbb", "dark" to "#333333")
                StyleKey.BORDER_SUBTLE -> return mapOf("light" to "#dddddd", "dark" to "#333333")
                StyleKey.TEXT_SECONDARY -> return mapOf("light" to "#86868A", "dark" to "#cdced5")
                StyleKey.TEXT_DEFAULT -> return mapOf("light" to "#222222", "dark" to "#ffffff")
                StyleKey.TEXT_PRIMARY -> return mapOf("light" to "#000000", "dark" to "#ffffff")

                StyleKey.PRIMARY -> {
                    return "#4269d1"
                }
                StyleKey.PRIMARY_DARK -> {
                    return "#042f68"
                }

                StyleKey.ERROR -> {
                    return "#ff0000"
                }
                StyleKey.TEXT_CONTRAST -> {
                    return "#ffffff"
                }
                StyleKey.SUCCESS -> {
                    return "#00A505"
                }
                StyleKey.FONT_PRIMARY -> {
                    return "Arial-Bold"
                }
                StyleKey.WARNING -> {
                    return "#E88B00"
                }
                StyleKey.WARNING_SOFT -> {
                    return mapOf("light" to "#fef4e4", "dark" to "#180f00")
                }
                StyleKey.FONT_REGULAR -> {
                    return "Arial"
                }
                StyleKey.ERROR_BRIGHT -> {
                    return "#ff2600"
                }
                else -> {}
            }

            // Fall back to the key's parent key
            val resolved = CardBindingBase2.fallbackKeys[key]
            // Recursion stops when a key has no fallback or maps to itself; for example, a key
            // whose fallback is PRIMARY resolves to "#4269d1".
            return if (resolved != key && resolved != null) {
                resolveColorForKey(resolved)
            } else null
        }

        /**
         * Builds a tab from its JSON definition: resolves the title, the icon (a
         * custom icon first, the type's icon as fallback), the parameters and,
         * for module tabs, the module.
         *
         * @return Tab or null if a module tab has no module or the module is not found
         */
        @JvmStatic
        fun buildTabItem(json: TabJson, context: ChildContext, remoteConfig: AppConfig): Tab? {
            val titleKey = json.title
            // A title key from JSON is resolved through the root context's settings manager,
            // otherwise the context tag is used as the title.
            val title = if (titleKey != null) {
                val baseContext = context.rootContext
                val resolver = baseContext.settingsManager
                resolver.resolve(titleKey)
            } else context.tag
            // isHttps holds the router's isDarkMode flag and is used only as the second argument
            // of the remote image lookup.
            val isHttps = context.router.isDarkMode

            val customIconName = json.icon
            var customImage: LocalImageResource? = null
            // A custom icon name is tried in the remote config first, then in the icon registry
            // under the same name; if both miss, only the type's icon is used.
            if (customIconName != null) {
                customImage = remoteConfig.getImageResource(customIconName, isHttps)
                if (customImage == null) {
                    val fallback = IconRegistry.find(customIconName)
                    customImage = fallback?.toLocalImage()
                }
            }

            val type = json.type
            // The type's icon is always computed so it can serve as the fallback behind a custom
            // icon.
            val baseIcon = type.iconFor(context).toImage()
            val icon = if (customImage != null) {
                LocalImageResource.withFallback(customImage, baseIcon)
            } else baseIcon

            var finalParams = json.params
            // Only URL and PLUGIN tabs that already have params get a "tabType" entry, added to a
            // copy so json.params stays unchanged; e.g. {"url": "x"} on a URL tab becomes {"url":
            // "x", "tabType": LayoutType.URL.key}, while null params stay null.
            if (finalParams != null && (type == LayoutType.URL || type == LayoutType.PLUGIN)) {
                val newParams = finalParams.toMutableMap()
                newParams.put("tabType", type.key)
                finalParams = newParams.toMap()
            }

            var loader: ModularBundleLoader? = null
            // A module tab with no moduleId or an unknown module makes the whole build return
            // null; other tab types get a null loader.
            if (type == LayoutType.MODULE) {
                val modId = json.moduleId ?: return null
                loader = BundleBuilder.findModule(modId) ?: return null
            }

            return Tab(title, type, icon, context, finalParams, loader)
        }

        /**
         * Looks up a style in the remote config, falling back to the bundled
         * styles, then merges in its chain of parent themes up to "main".
         */
        @JvmStatic
        fun resolveConfigChain(styleKey: String, remoteConfig: AppConfig): CardBindingBase2 {
            val sourceMap = remoteConfig.sourcesLazy.value as Map<String, CardBindingBase2>
            var baseConfig = sourceMap[styleKey]

            // A remote style takes precedence over a bundled style with the same key.
            if (baseConfig == null) {
                val stringMap = CardBindingBase2.bundledStyles
                baseConfig = stringMap[styleKey]
            }

            val baseProps = baseConfig?.getProperties()

            val themesMap = remoteConfig.themesLazy.value as Map<String, Map<String, Any?>>?
            if (styleKey == "main" || themesMap == null) {
                return CardBindingBase2(styleKey, baseProps)
            }

            // Layers are ordered from the style itself up through its ancestors; a null base entry
            // is dropped before merging.
            val layers = arrayListOf(baseProps)

            var parentKey: String
            if (baseProps != null) {
                val parentValue = JsonMaps.valueAtPath("parent", baseProps, true)
                parentKey = parentValue.getAs(String::class.java, true) as String?
                    ?: ""
            } else {
                parentKey = ""
            }
            if (parentKey.isEmpty()) {
                parentKey = "main"
            }

            var mainLayer = themesMap[parentKey]
            // Example: style "card" with parent "dark", whose theme has an empty parent, yields
            // layers [card, dark, main]; the walk ends after adding "main" or as soon as a named
            // theme is missing.
            while (mainLayer != null) {
                layers.add(mainLayer)
                if (parentKey == "main") break
                val nextParent = mainLayer["parent"]
                if (nextParent is String && nextParent.length > 0) {
                    parentKey = nextParent
                } else {
                    parentKey = "main"
                }
                mainLayer = themesMap[parentKey]
            }

            val nonNullLayers = layers.filterNotNull()
            // The merge receives the layers child first, ancestors last, ending with "main" when
            // that theme exists.
            val merged = JsonMaps.mergeAllReversed(nonNullLayers)
            return CardBindingBase2(styleKey, merged)
        }
    }
}
