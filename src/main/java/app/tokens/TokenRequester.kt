package app.tokens

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import okhttp3.HttpUrl

/**
 * Asks the API at the configured base URL for a temporary token for a link (AppWebViewClient's
 * temp-token links, through TempTokenCoroutine).
 */
class TokenRequester(
    private val serviceFactory: ServiceFactory,
    private val preferences: AppPreferencesRepository,
) {
    /** The answer's map, or null when no base URL is configured or the API answers nothing. */
    suspend fun requestTempToken(link: HttpUrl): Map<String, Any?>? {
        val baseUrl = preferences.preferencesOrDefault.magazineConfiguration.baseUrl ?: return null
        val api = serviceFactory.createService(TempTokenApi::class.java, baseUrl) as TempTokenApi
        return api.requestTempToken(mapOf("url" to link.toString()))
    }
}
