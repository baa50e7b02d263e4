package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * q has no default and must be given. The others default, with sourcelist 1, taglist 1, start 0
 * and rows 24.
 */
@JsonClass(generateAdapter = true)
data class SearchRequestBody(
  val sourcelist: Int = 1,
  val taglist: Int = 1,
  val q: String?,
  val tag: String? = null,
  val start: Int = 0,
  val rows: Int = 24,
  val channels: String? = null,
  val since: Date? = null,
  val until: Date? = null,
  val engines: Map<String, List<String>>? = null
)
