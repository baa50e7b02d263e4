/*
 * Downloads the remote configuration as text, parses it into a JSON object, stores it through the
 * client and then pushes single sections into feature singletons and the current feature set. Each
 * section is read by path and applied only when present and convertible, so a missing section
 * leaves the earlier value in place.
 */
package app.sync2

import app.channel2.SyncClient
import app.features.MessagingFeature as MessengerFeature
import app.feature.ReporterFeature
import app.feature.SearchFeature
import app.json.parseJsonObject
import app.json3.valueAtPath
import app.util.mergeConfiguration
import com.renmetix.androidcore.engine.feature.MessengerFileUploadConfiguration
import com.renmetix.androidcore.engine.feature.SearchEnginesConfiguration

/**
 * Fetches the remote configuration, hands it to the [SyncClient] and applies its
 * sections to the corresponding engine features.
 */
class ConfigApplier(private val client: SyncClient) {
    suspend fun apply() {
        // The !! throws if no base URL is configured, before any request is made.
        val baseUrl = client.settings.current().server.baseUrl!!

        val api = client.services.create(ConfigApi::class.java, baseUrl)

        val raw = api.fetchConfig()

        // Text that does not parse ends the method without saving or applying anything.
        val c = parseJsonObject(raw) ?: return
        client.saveConfiguration(c)

        valueAtPath("notificationCenter", c, true).valueAs(Map::class.java, false)?.let {
            // Skipped when no feature set is current.
            client.features.current?.notificationCenter()?.settings = it
        }

        valueAtPath("reporter", c, true).valueAs(Map::class.java, false)?.let {
            mergeConfiguration(ReporterFeature.settings, it)
        }

        (valueAtPath("search", c, true).decode(SearchEnginesConfiguration::class.java) as SearchEnginesConfiguration?)?.let {
            SearchFeature.configuration = it
        }

        valueAtPath("plugins", c, true).valueAs(List::class.java, true)?.let {
            client.features.current?.plugins?.configuration = it
        }

        valueAtPath("chat", c, true).valueAs(Map::class.java, false)?.let { chat ->
            (valueAtPath("fileUpload", chat, true).decode(MessengerFileUploadConfiguration::class.java) as MessengerFileUploadConfiguration?)?.let {
                MessengerFeature.fileUploadConfiguration = it
            }
        }
    }
}
