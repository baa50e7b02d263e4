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
    )

}
