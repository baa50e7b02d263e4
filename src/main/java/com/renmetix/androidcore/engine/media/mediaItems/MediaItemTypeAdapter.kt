/*
 * Maps a JSON string to a MediaItemType through findByValue, and back through typeName.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class MediaItemTypeAdapter {
    @FromJson
    fun fromJson(value: String) = MediaItemType.findByValue(value)

    @ToJson
    fun toJson(type: MediaItemType) =
        type.typeName
}
