package taxonomy

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import app.settings3.SettingsFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.POST

/**
 * Keeps taxonomy.json in the cache folder, which [repository] reads its index from, up to date
 * (MainViewModel.refreshFeatures, while the config enables the taxonomy). The file is written
 * only when it changed, and the repository then reads it again on its next use.
 */
class TaxonomySync(
    val api: AppPreferencesRepository,
    platformServices: ServiceFactory,
    val file: SettingsFile,
    val repository: TaxonomyRepository,
) {
    val fetcher: ChannelChannelRepository = ChannelChannelRepository(platformServices)

    suspend fun sync() {
        val baseUrl = api.getPreferencesOrDefault().magazineConfiguration.baseUrl
        val content = fetcher.createService(TaxonomyApi::class.java, baseUrl!!).fetchTaxonomy()
        withContext(Dispatchers.IO) {
            val target = file.file
            // An unreadable file counts as absent, so the new content is still written.
            val old = if (target.exists()) runCatching { target.readText() }.getOrNull() else null
            if (old != content) {
                target.writeText(content)
                repository.index = null
            }
        }
    }

    interface TaxonomyApi {
        /** The taxonomy entries as JSON text; the path follows the API's other file endpoints (schedule.mpl). */
        @POST(value = "taxonomy.mpl")
        suspend fun fetchTaxonomy(): String
    }
}
