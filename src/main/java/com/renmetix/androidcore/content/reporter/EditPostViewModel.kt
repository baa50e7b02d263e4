package com.renmetix.androidcore.content.reporter

import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.JsonClass
import app.mentions.MetaEntity as ContentTextMetaEntity

class EditPostViewModel {
    /**
     * Moshi generates the adapter below from this; author and sources have no defaults, so JSON
     * missing either fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class ReporterLocalDraft(
        @JvmField val title: String? = null,
        @JvmField val content: String? = null,
        val contentType: String = "plain",
        @JvmField val author: String,
        @JvmField val media: List<MediaItem> = listOf(),
        val mentions: List<ContentTextMetaEntity>? = null,
        @JvmField val sources: List<Source>,
        @JvmField val tags: List<String>? = null,
    ) {
        companion object {
            /**
             * A copy of draft with the given title, content, media, mentions and tags, for Java
             * callers; a set bit in mask keeps that field as it is (bit 0 title, 1 content, 4
             * media, 5 mentions, 7 tags, as the fields are ordered).
             */
            @JvmStatic
            fun copy(
                draft: ReporterLocalDraft, title: String?, content: String?, media: List<MediaItem>?,
                mentions: List<ContentTextMetaEntity>?, tags: List<String>?, mask: Int,
            ): ReporterLocalDraft = draft.copy(
                title = if (mask and 1 != 0) draft.title else title,
                content = if (mask and 2 != 0) draft.content else content,
                media = if (mask and 16 != 0) draft.media else media!!,
                mentions = if (mask and 32 != 0) draft.mentions else mentions,
                tags = if (mask and 128 != 0) draft.tags else tags,
            )
        }
    }

}
