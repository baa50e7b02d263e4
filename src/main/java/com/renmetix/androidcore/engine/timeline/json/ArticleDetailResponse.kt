/*
 * Moshi model pairing one Article with a list of SourceJson; both are non-null.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailResponse(val article: Article,
                                 val sources: List<SourceJson>)
