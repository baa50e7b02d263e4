/*
 * Moshi model of an article looked up by link. Unlike Article, sources holds full SourceJson
 * objects rather than numbers, and no parameter has a default, so every argument must be passed
 * when constructing it.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * id and sources are non-null; every other field is nullable, matching what
 * ArticleByLinkResponseJsonAdapter enforces.
 */
@JsonClass(generateAdapter = true)
data class ArticleByLinkResponse(val id: String,
                                 val cdate: Date?,
                                 val mdate: Date?,
                                 val sources: List<SourceJson>,
                                 val author: String?,
                                 val authorUid: String?,
                                 val title: String?,
                                 val link: String?,
                                 val descr: String?,
                                 val media: String?,
                                 val content: String?,
                                 val meta: String?,
                                 val tags: List<String>?,
                                 val numLikes: Int?,
                                 val numComments: Int?,
                                 val liked: Boolean?,
                                 val intro: String?,
                                 val contentSpecTag: String?
)
