package com.renmetix.androidcore.engine.media.mediaItems

import com.squareup.moshi.JsonClass
import app.search2.LorvaTo as MediaArticle
import json.valueAt

@JsonClass(generateAdapter = true)
open class MediaItem(
    @JvmField val data: Map<String, Any?>,
    @JvmField val type: MediaItemType
) {
    /**
     * These defaults return null; subclasses supply the real URL.
     */
    open fun resolveUrl(article: MediaArticle): Any? =
        null

    open suspend fun resolveUrlAsync(article: MediaArticle): String? =
        null

    open val url: String?
        get() = null

    /** The item's data under the name that the conversation screen reads. */
    val properties: Map<String, Any?>
        get() = data

    val id: Int?
        get() = valueAt("id", data, true).asInt()

    /** The id under the name the article web view matches a page's media item id against. */
    fun getMediaId(): Int? = id

    val mimeType: String?
        get() = valueAt("mimeType", data, true).castTo<String>(true)

    val isFeatured: Boolean
        get() {
            // featured may arrive as a boolean, a number or a string; only true, 1 or "1" count as
            // featured.
            val value = valueAt("featured", data, true)
            value.castTo<Boolean>(false)?.let { return it }
            val number = value.asInt()
            return if (number != null) number == 1 else value.castTo<String>(true) == "1"
        }

    val isLocal: Boolean
        get() = valueAt("isLocal", data, true).castTo<Boolean>(false) ?: false

    /** The number that a "[renmetix:media=N]" placeholder in the article body names, or null. */
    fun position(): Int? = valueAt("position", data, true).asInt()

    /** Dynamic items are placed by the page itself, never listed below the body. */
    fun isDynamic(): Boolean = valueAt("isDynamic", data, true).castTo<Boolean>(false) ?: false

    /** Whether there is media to show: the media viewer and the page's taps take only items with a url. */
    fun isDisplayable(): Boolean = url != null

    /** [isDisplayable] under the name the article web view's tap on a media type reads. */
    fun isDisplayed(): Boolean = isDisplayable()
}
