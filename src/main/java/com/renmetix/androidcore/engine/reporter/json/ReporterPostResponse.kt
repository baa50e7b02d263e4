package com.renmetix.androidcore.engine.reporter.json

import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.JsonClass

/**
 * The server's answer to a reporter post: the stored article, and its id when the server gives
 * one.
 */
@JsonClass(generateAdapter = true)
data class ReporterPostResponse(
    val articleId: Long? = null,
    val article: Article,
)
