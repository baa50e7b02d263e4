/*
 * Moshi model of one timeline article, with a check on its raw media string for dimensioned items.
 */
package com.renmetix.androidcore.engine.timeline.json

import app.article.media.DimensionedMediaItem
import app.media3.MediaHelpers
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only id is required; cdate and mdate are nullable but have no defaults, and every later property
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
data class Article(val id: String,
                        val cdate: Date?,
                        val mdate: Date?,
                        val sources: List<Long>? = null,
                        val author: String? = null,
                        val authorUid: String? = null,
                        val title: String? = null,
                        val link: String? = null,
                        val descr: String? = null,
                        val media: String? = null,
                        val content: String? = null,
                        val meta: String? = null,
                        val tags: List<String>? = null,
                        val numLikes: Int? = null,
                        val numComments: Int? = null,
                        val liked: Boolean? = null,
                        val intro: String? = null,
                        val contentSpecTag: String? = null,
) {
    /**
     * Parses media using id.toLong(), so a non-numeric id throws NumberFormatException. Returns
     * true only when some parsed item is a DimensionedMediaItem, and false otherwise, including
     * for null media or an empty parse.
     */
    fun hasVideoMedia(): Boolean {
        return media?.let {
                MediaHelpers.parseMediaItems(it, id.toLong()).takeIf { it.isNotEmpty() }
            }?.any { it is DimensionedMediaItem }
                ?: false
    }
}
