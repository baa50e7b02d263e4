package com.renmetix.androidcore.content.mentions.mentionable

import com.squareup.moshi.JsonClass
import app.mentions.MetaEntity

/**
 * Meta entity for a URL within content text.
 *
 * @param url The URL to which the content text refers.
 * @param indices The indices of where the URL markup portion begins and ends within the source
 * content text.
 */
@JsonClass(generateAdapter = true)
data class UrlMetaEntity(
    val url: String,
    override val indices: List<Int>,
    val type: ContentTextMetaEntityType = ContentTextMetaEntityType.URL
) : MetaEntity()
