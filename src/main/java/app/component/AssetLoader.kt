package app.component

import android.content.res.AssetManager
import app.channel.RemoteConfigData
import app.json3.JsonCodec
import app.json3.JsonMaps
import java.io.InputStreamReader

/**
 * Reads the JSON assets bundled with the app. This is the asset-loader role that ComponentHolder
 * held, moved into its own class: the other roles of that class copy library internals that can't
 * be compiled.
 */
class AssetLoader(@JvmField val assets: AssetManager) {
    private val adapter = JsonCodec.instance().adapter(JsonMaps.mapType)

    /**
     * The four assets are read in the listed order. A missing asset throws from open.
     */
    fun loadConfiguration(): RemoteConfigData {
        return RemoteConfigData(
            readJsonAsset("core_remote.json"),
            readJsonAsset("core_selectors.json"),
            readJsonAsset("core_i18n.json"),
            readJsonAsset("project_i18n.json")
        )
    }

    fun readJsonAsset(fileName: String): Map<String, Any?> {
        // The stream is closed by use even when reading throws, and the text is decoded as UTF-8.
        val text = assets.open(fileName).use { stream ->
            InputStreamReader(stream!!, Charsets.UTF_8).readText()
        }
        // JSON that parses to null throws here.
        val parsed = adapter.fromJson(text)!!
        @Suppress("UNCHECKED_CAST")
        return parsed as Map<String, Any?>
    }
}
