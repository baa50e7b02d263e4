package platform

import app.config.PlatformConfiguration

/**
 * The service URLs of the platform that a discovery answer names, which the login stores in the
 * magazine configuration. A platform's URLs are the settings
 * com.renmetix.tzorg.platform.<platform>.baseUrl, .proxyUrl, .socialUrl and .socketUrl; a
 * platform without a baseUrl is unknown (null).
 */
object PlatformRegistry {
    @JvmStatic
    fun configurationFor(platform: String): PlatformConfiguration? {
        fun url(name: String): String? = System.getProperty("com.renmetix.tzorg.platform.$platform.$name")
        val baseUrl = url("baseUrl") ?: return null
        return PlatformConfiguration(baseUrl, url("proxyUrl"), url("socialUrl"), url("socketUrl"))
    }
}
