package com.renmetix.androidcore.content.mentions.mentionable

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that maps a [ContentTextMetaEntityType] to and from its JSON string value.
 */
class ContentTextMetaEntityTypeAdapter {
    /**
     * Converts JSON data to a Java object.
     */
    @FromJson
    fun fromJson(value: String): ContentTextMetaEntityType? {
        // A JSON string that matches no type gives null instead of throwing. If two types share a
        // jsonValue, the first one listed wins.
        return ContentTextMetaEntityType.all().firstOrNull { it.jsonValue == value }
    }

    /**
     * Converts a Java object to JSON data.
     */
    @ToJson
    fun toJson(type: ContentTextMetaEntityType): String {
        return type.jsonValue
    }
}
