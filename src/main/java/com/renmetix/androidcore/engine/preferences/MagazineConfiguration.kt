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

    val discoveryUrl: String? = "https://discovery.service.example/v1/client/sample/",

    val platform: String? = null,

    val discoveryServiceResponse: Map<*, *>? = null,
)
