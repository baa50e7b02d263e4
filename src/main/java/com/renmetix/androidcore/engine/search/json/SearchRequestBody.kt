/*
 * Top-level search request that renames sourcelist, taglist and q to Kotlin property names. The
 * query must be given, the other fields have defaults, and engines maps each key to a
 * SearchEngineRequestBody.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SearchRequestBody(
  @Json(name = "sourcelist") val sourceList: Int = 1,
  @Json(name = "taglist") val tagList: Int = 1,
  @Json(name = "q") val query: String?,
  val tag: String? = null,
  val start: Int = 0,
  val rows: Int = 24,
  val channels: String? = null,
  val since: Date? = null,
  val until: Date? = null,
  val engines: Map<String, SearchEngineRequestBody>? = null
)
