package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Search result object.
 */
@JsonClass(generateAdapter = true)
public data class SearchResult(
    public val url: String,
    public val title: String?,
    public val summary: String?,
    public val authors: List<String>?,
    public val created: Date?,
    public val contentType: String?,
    public val contentDescription: String?,
    public val attachments: List<Map<String, Any>>?
)
