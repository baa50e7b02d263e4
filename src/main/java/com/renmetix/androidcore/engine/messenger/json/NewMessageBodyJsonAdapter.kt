package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NewMessageBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewMessageBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "meta", "attachments",
      "clientId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableListOfMediaItemAdapter: JsonAdapter<List<MediaItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaItem::class.java), emptySet(),
      "attachments")

  override fun toString(): String = "GeneratedJsonAdapter(NewMessageBody)"

  override fun fromJson(reader: JsonReader): NewMessageBody {
    var text: String? = null
    var metadata: String? = null
    var attachments: List<MediaItem>? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> metadata = nullableStringAdapter.fromJson(reader)
        2 -> attachments = nullableListOfMediaItemAdapter.fromJson(reader)
        3 -> clientId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewMessageBody(text = text, metadata = metadata, attachments = attachments,
        clientId = clientId)
  }

  override fun toJson(writer: JsonWriter, value_: NewMessageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("meta")
    nullableStringAdapter.toJson(writer, value_.metadata)
    writer.name("attachments")
    nullableListOfMediaItemAdapter.toJson(writer, value_.attachments)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
