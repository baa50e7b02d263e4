/*
 * Moshi model pairing a collection id with its Article list.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCollection(val id: String,
                             val articles: List<Article>)
