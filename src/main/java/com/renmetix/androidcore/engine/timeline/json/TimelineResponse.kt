/*
 * Response wrapper holding the list of article collections, serialized by
 * TimelineResponseJsonAdapter.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineResponse(
  val collections: List<ArticleCollection>
)
