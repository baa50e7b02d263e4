package app.webwidgets

import app.analytics.AppPreferencesRepository
import app.channel.CachedConfigFile
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.POST

/**
 * The web widgets script, widgets.js in the cache folder, that AppWebViewClient serves to the
 * article pages. MainViewModel.refreshFeatures syncs it while the config enables widgets, and
 * deletes [fileStore]'s file when it doesn't. The script is written only when it changed.
 */
class WidgetRepository(
    val api: AppPreferencesRepository,
    platformServices: ServiceFactory,
    val fileStore: CachedConfigFile,
) {
    val fetcher: ChannelChannelRepository = ChannelChannelRepository(platformServices)

    suspend fun sync() {
        val baseUrl = api.getPreferencesOrDefault().magazineConfiguration.baseUrl
        val content = fetcher.createService(WidgetsApi::class.java, baseUrl!!).fetchWidgets()
        withContext(Dispatchers.IO) {
            // An unreadable file counts as absent, so the new script is still written.
            val old = if (fileStore.file.exists()) runCatching { fileStore.readText() }.getOrNull() else null
            if (old != content) fileStore.writeText(content)
        }
    }

    interface WidgetsApi {
        /** The script as plain text; the path follows the API's other file endpoints (schedule.mpl). */
        @POST(value = "widgets.mpl")
        suspend fun fetchWidgets(): String
    }
}
