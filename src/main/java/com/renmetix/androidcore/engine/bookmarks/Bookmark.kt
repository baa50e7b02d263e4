/*
 * Holds a bookmark's optional article id, its list of sources and its creation date for JSON
 * mapping.
 */
package com.renmetix.androidcore.engine.bookmarks

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Bookmark(
    var articleId: String?,
    val sources: List<String>,
    val cdate: Date,
)
