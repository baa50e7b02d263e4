/*
 * Holds optional query settings for one search engine, with each field nullable and defaulting to
 * null, and serves as the value type of SearchRequestBody.engines.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SearchEngineRequestBody(
  val sourcelist: Int? = null,
  val taglist: Int? = null,
  val q: String? = null,
  val tag: String? = null,
  val start: Int? = null,
  val rows: Int? = null,
  val channels: String? = null,
  val since: Date? = null,
  val until: Date? = null,
  val filters: Map<String, List<String>>? = null
)
