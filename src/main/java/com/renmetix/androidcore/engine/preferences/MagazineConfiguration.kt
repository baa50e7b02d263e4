package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonClass

/**
 * Only magazineId and discoveryUrl default to non-null values. discoveryServiceResponse stays an
 * untyped map.
 */
@JsonClass(generateAdapter = true)
data class MagazineConfiguration(

    val magazineId: String? = "741",

    val apiKey: String? = null,

    val loginUrl: String? = null,

    val baseUrl: String? = null,

    val proxyUrl: String? = null,

    val socialUrl: String? = null,

    val socketUrl: String? = null,

    // A run on this machine (the launcher) points the discovery call at its loopback backend.
    val discoveryUrl: String? = System.getProperty("com.renmetix.tzorg.discoveryUrl") ?: "https://discovery.service.example/v1/client/sample/",

    val platform: String? = null,

    val discoveryServiceResponse: Map<*, *>? = null,
) {
    /**
     * For Java callers that give every field: each set bit of [mask], counted in field order, takes
     * that field's default instead of the given value, as Kotlin's default arguments would.
     */
    constructor(
        magazineId: String?, apiKey: String?, loginUrl: String?, baseUrl: String?, proxyUrl: String?,
        socialUrl: String?, socketUrl: String?, discoveryUrl: String?, platform: String?,
        discoveryServiceResponse: Map<*, *>?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) DEFAULTS.magazineId else magazineId,
        if (mask and (1 shl 1) != 0) DEFAULTS.apiKey else apiKey,
        if (mask and (1 shl 2) != 0) DEFAULTS.loginUrl else loginUrl,
        if (mask and (1 shl 3) != 0) DEFAULTS.baseUrl else baseUrl,
        if (mask and (1 shl 4) != 0) DEFAULTS.proxyUrl else proxyUrl,
        if (mask and (1 shl 5) != 0) DEFAULTS.socialUrl else socialUrl,
        if (mask and (1 shl 6) != 0) DEFAULTS.socketUrl else socketUrl,
        if (mask and (1 shl 7) != 0) DEFAULTS.discoveryUrl else discoveryUrl,
        if (mask and (1 shl 8) != 0) DEFAULTS.platform else platform,
        if (mask and (1 shl 9) != 0) DEFAULTS.discoveryServiceResponse else discoveryServiceResponse,
    )

    /** The theme part of the discovery service's answer. */
    val theme: DiscoveryTheme get() = DiscoveryTheme(discoveryServiceResponse?.get("theme") as? Map<*, *>)

    private companion object {
        val DEFAULTS = MagazineConfiguration()
    }
}
