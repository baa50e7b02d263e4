/*
 * Maps NewMessageBody between the Kotlin names text, extra, mediaItems and clientId and the JSON
 * keys message, meta, attachments and clientId. Reading collects the four values and hands them to
 * the constructor by name; writing emits the four keys in the same fixed order, each null going
 * through nullValue.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes NewMessageBody. Every field may be absent or null; an absent one is read as
 * null.
 */
public class NewMessageBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewMessageBody>() {
  /** Positions here are the indexes selectName returns below. */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "meta", "attachments",
      "clientId")

  /**
   * One nullable String adapter serves text, extra and clientId; the field name given only labels
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "text")

  /**
   * Moshi resolves the MediaItem adapter when this adapter is built, so a MediaItem it cannot
   * adapt fails construction rather than the first read.
   */
  private val nullableListOfMediaItemAdapter: JsonAdapter<List<MediaItem>?> =
      moshi.adapter<List<MediaItem>?>(Types.newParameterizedType(List::class.java, MediaItem::class.java),
      emptySet(), "mediaItems")

  override fun fromJson(reader: JsonReader): NewMessageBody {
    var text: String? = null
    var extra: String? = null
    var mediaItems: List<MediaItem>? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = this.nullableStringAdapter.fromJson(reader)
        1 -> extra = this.nullableStringAdapter.fromJson(reader)
        2 -> mediaItems = this.nullableListOfMediaItemAdapter.fromJson(reader)
        3 -> clientId = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Passing the values by name keeps key order in the JSON irrelevant; an object with only
    // message "hi" yields text "hi" with extra, mediaItems and clientId null.
    return NewMessageBody(text = text, extra = extra, mediaItems = mediaItems, clientId = clientId)
  }

  override fun toJson(writer: JsonWriter, value_: NewMessageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.text)
    writer.name("meta")
    this.nullableStringAdapter.toJson(writer, value_.extra)
    writer.name("attachments")
    this.nullableListOfMediaItemAdapter.toJson(writer, value_.mediaItems)
    writer.name("clientId")
    this.nullableStringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NewMessageBody)"
}
