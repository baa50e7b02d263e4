/*
 * Request payload that pairs a language string with a list of article collection specs; both are
 * required.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimelineRequestBody(
  val lang: String,
  val articleCollectionSpecs: List<ArticleCollectionSpec>
)
