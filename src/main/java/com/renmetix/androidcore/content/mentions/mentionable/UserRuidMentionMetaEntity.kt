package com.renmetix.androidcore.content.mentions.mentionable

import com.squareup.moshi.JsonClass
import app.mentions.MetaEntity

/**
 * Meta entity for a user mention by RUID within content text.
 *
 * @param ruid The unique user ID (RUID) referred to within the mention portion of the content text.
 * @param indices The indices of where the user mention markup portion begins and ends within the
 * source content text.
 */
@JsonClass(generateAdapter = true)
data class UserRuidMentionMetaEntity(
    val ruid: String,
    override val indices: List<Int>,
    val type: ContentTextMetaEntityType = ContentTextMetaEntityType.USER_RUID_MENTION
) : MetaEntity()
