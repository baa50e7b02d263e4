package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.media3.MediaHelpers
import app.config.AppUtils
import app.article.media.DimensionedMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.timeline.json.Article as ArticleJson
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Article(
        val id:Long,
        val channelId:Long,
        val channelCategory:String,
        val cdate:Date,
        val mdate:Date,
        val link:String?,
        val title:String?,
        val intro:String?,
        val content:String?,
        val descr:String?,
        val authorId:String?,
        val authorName:String?,
        val media:String?, // A list of MediaItems is encoded into a json string.
        val meta:String?, // JSON Map
        val numberOfLikes: Int?,
        val numberOfComments: Int?,
        val liked:Boolean = false,
        val sort: Int?,
        val coverMedia:Boolean = false,
        val sourceId:Long,
        val contentSpecTag:String? = null,
        val workUUID:String? = null) : Parcelable {

        /**
         * This checks fields shown in the magazine, including like and comment counts. Unlike the
         * checksum, it ignores meta and contentSpecTag.
         */
        fun articleMagazineContentIsEqual(article: Article): Boolean {
                return content == article.content && title == article.title && intro == article.intro &&
                        descr == article.descr && media == article.media && authorName == article.authorName &&
                        numberOfComments == article.numberOfComments && liked == article.liked &&
                        numberOfLikes == article.numberOfLikes
        }

        /**
         * This compares only identity and mdate. Edits to the content that leave mdate unchanged
         * still count as equal.
         */
        fun isEqual(article: Article):Boolean {
                return id == article.id &&
                       channelId == article.channelId &&
                       channelCategory == article.channelCategory &&
                       mdate == article.mdate
        }

        /**
         * A contentType that is not a String gives null.
         */
        val contentType: String? get() = valueFromMeta("contentType") as? String

        /**
         * Returns the 1st 'featured' element of the media array
         * or null if no item qualifies.
         */
        val featuredMediaItem: MediaItem? get() = mediaItems.firstOrNull { it.isFeatured == true }

        /**
         * Returns the featured media item if it can be shown in a feed cell,
         * otherwise the first media item that can.
         * Returns null if no objects qualify
         */
        val mediaItemForCell: DimensionedMediaItem? get() {
                // The featured item is used only if it can be shown in a cell. Otherwise the first
                // item that can be shown in a cell wins.
                if (featuredMediaItem is DimensionedMediaItem)
                        return featuredMediaItem as DimensionedMediaItem
                // Otherwise take the first item that can be shown in a cell.
                return mediaItems.firstOrNull { it is DimensionedMediaItem } as DimensionedMediaItem?
        }

        /**
         * The field list is joined as list text, so a null field shows as "null". Adding, removing
         * or reordering fields changes every checksum. Like and comment counts are left out, so
         * they never change it.
         */
        fun getContentChecksum(): String {
                val concat = listOf(
                        title, content, intro, descr, media, meta, authorName, contentSpecTag).toString()
                return AppUtils.md5Hex(concat)
        }

        /**
         * Decodes the media json into the list of media items
         * or returns an empty list if there is no media.
         */
        val mediaItems: List<MediaItem> get() {
                // The media json is parsed again on every call.
                return media?.let { MediaHelpers.parseMediaItems(it, id) } ?: emptyList()
        }

        /**
         * Parse "meta" field into a Map and return it
         * or null if parsing throws.
         */
        val metaData: Map<String, Any>? get() {
                // A null meta gives null, as does a meta that fails to parse.
                return try { meta?.let {
                        JsonCodec.mapper().adapter(JsonMaps.mapType).readValue(it) as Map<String, Any>
                } } catch (e: Throwable) {
                        null
                }
        }

        /**
         * Counts the pieces between single spaces: "a b c" gives 3, an empty descr gives 1, and
         * only a null descr gives 0.
         */
        val numberOfWords: Int get() = descr?.let { descr ->
                descr.split(" ") }?.size ?: 0

        /**
         * Returns true if the article has media of the specified type
         */
        fun hasMediaOfType(type:MediaItemType):Boolean {
                val elements = mediaItems
                if (elements.isEmpty())
                        return false
                return elements.any { it.type == type  }
        }

        /**
         * Retrieves the value at the given path from the meta data.
         * If no value is found, null will be returned.
         * If returnFirst is set and the value is a list, its first element is returned.
         */
        fun valueFromMeta(path:String, returnFirst:Boolean = false):Any? {
            // Any exception yields null. This includes value.first() on an empty list when
            // returnFirst is set.
            return try {
                // An empty meta map yields null without a path lookup.
                if (metaData?.isNotEmpty() == true) {
                    metaData?.let {
                        val value = JsonMaps.getAtPath(path, it, true)
                        if (returnFirst && value is List<*>) {
                            value.first()
                        } else {
                            value
                        }
                    }
                    }
                    else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }
        }

        companion object {
                /**
                 * Builds the stored article from its server JSON for the given source and channel.
                 * A missing cdate falls back to mdate, then to now; a missing mdate to cdate.
                 */
                fun fromJson(
                        json: ArticleJson, sourceId: Long, channelId: Long, channelCategory: String,
                        sort: Int?, coverMedia: Boolean
                ): Article {
                        val cdate = json.cdate ?: json.mdate ?: Date()
                        return Article(
                                json.id.toLong(), channelId, channelCategory, cdate, json.mdate ?: cdate,
                                json.link, json.title, json.intro, json.content, json.descr,
                                json.authorUid, json.author, json.media, json.meta, json.numLikes,
                                json.numComments, json.liked ?: false, sort, coverMedia, sourceId,
                                json.contentSpecTag
                        )
                }

                /**
                 * The article of a reporter post as the server returned it (fromJson); the poster's
                 * uid stands as its author when the answer names none.
                 */
                fun fromTimeline(
                        json: ArticleJson, sourceId: Long, channelId: Long, channelCategory: String,
                        sort: Int?, coverMedia: Boolean, posterUid: String?
                ): Article {
                        val article = fromJson(json, sourceId, channelId, channelCategory, sort, coverMedia)
                        return if (article.authorId == null) article.copy(authorId = posterUid) else article
                }

                /**
                 * The local copy of a reporter post until its upload is done (PostArticle): the
                 * article as fromTimeline builds it for the source channelId, shown in the channel
                 * channelServerId, marked with the id of the work request (requestId) that uploads it.
                 */
                fun fromJsonArticle(
                        json: ArticleJson, channelId: Long, channelServerId: Long, category: String,
                        collectionType: Int?, hasVideo: Boolean, uid: String?, requestId: String
                ): Article = fromTimeline(json, channelId, channelServerId, category, collectionType, hasVideo, uid)
                        .copy(workUUID = requestId)
        }
}
