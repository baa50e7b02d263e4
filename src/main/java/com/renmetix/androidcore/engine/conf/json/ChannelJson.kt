package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonClass

/**
 * Only id lacks a value fallback; label, sources, language, tags and user_sort have defaults.
 */
@JsonClass(generateAdapter = true)
data class ChannelJson(
	val id: Long,
	val sort: Int?,
    val name: String?,
    val label: String?=null,
    val channeltype: String?,
    val channelinfo: String?,
	val sources: List<Map<String, Any?>>?=null,
    val language: String? = null,
    val tags: List<String>? = null,
    val user_sort: Int? = null,

) {
    /**
     * For Java callers that give every field: each set bit of [mask], counted in field order, takes
     * that field's default (null) instead of the given value, as Kotlin's default arguments would.
     */
    constructor(
        id: Long, sort: Int?, name: String?, label: String?, channeltype: String?, channelinfo: String?,
        sources: List<Map<String, Any?>>?, language: String?, tags: List<String>?, user_sort: Int?,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        id, sort, name,
        if (mask and (1 shl 3) != 0) null else label,
        channeltype, channelinfo,
        if (mask and (1 shl 6) != 0) null else sources,
        if (mask and (1 shl 7) != 0) null else language,
        if (mask and (1 shl 8) != 0) null else tags,
        if (mask and (1 shl 9) != 0) null else user_sort,
    )
}
