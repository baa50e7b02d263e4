/*
 * Converts MediaItem to and from a JSON object with the keys "data" and "type". fromJson reads the
 * names in any order, decodes data as a string-keyed map and type through Moshi's MediaItemType
 * adapter, and skips unknown keys. A key whose value is null raises unexpectedNull, and a missing
 * key raises missingProperty. toJson writes both keys, data first.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<MediaItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  private val mediaItemTypeAdapter: JsonAdapter<MediaItemType> =
      moshi.adapter(MediaItemType::class.java, emptySet(), "type")

  public override fun toString(): String = "GeneratedJsonAdapter(MediaItem)"

  public override fun fromJson(reader: JsonReader): MediaItem {
    var data_: Map<String, Any?>? = null
    var type: MediaItemType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, which is 0 for data and 1 for type, or -1 for
      // any other name. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> data_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> type = mediaItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaItem(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MediaItem?) {
    // A null MediaItem is rejected here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    mapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("type")
    mediaItemTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
