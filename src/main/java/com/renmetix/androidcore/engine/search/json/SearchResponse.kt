package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass

import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse

/**
 * Search response object.
 */
@JsonClass(generateAdapter = true)
public data class SearchResponse(
    public val count: Int?,
    public val articles: List<ArticleDetailResponse>?,
    @JvmField public val results: List<SearchResult>?,
    public val pagination: SearchPagination?
)
