package assets

import android.content.res.AssetManager
import app.component.AssetLoader

/**
 * The translations bundled with the app, read through AssetLoader: [Bundle.texts] from
 * core_i18n.json and [Bundle.fallbackTexts] from project_i18n.json. The component's fallback
 * translator is built from them while no configuration is loaded.
 */
class AssetBundleReader(assets: AssetManager) {
    private val loader = AssetLoader(assets)

    /** Reads both files; a missing one throws, as AssetLoader does. */
    fun read(): Bundle = Bundle(loader.readJsonAsset("core_i18n.json"), loader.readJsonAsset("project_i18n.json"))

    class Bundle(@JvmField val texts: Map<String, Any?>, @JvmField val fallbackTexts: Map<String, Any?>)
}
