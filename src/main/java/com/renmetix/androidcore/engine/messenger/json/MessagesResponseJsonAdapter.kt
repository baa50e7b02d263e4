/*
 * Reads and writes a MessagesResponse, a JSON object whose single key messages holds the list of
 * Message objects; the list adapter from Moshi converts each element with the Message adapter.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MessagesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "messages")

  override fun toString(): String = "GeneratedJsonAdapter(MessagesResponse)"

  override fun fromJson(reader: JsonReader): MessagesResponse {
    var messages: List<Message>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // messages is required: JSON null throws unexpectedNull here, and a missing key throws
        // missingProperty once the object ends; an empty list is accepted.
        0 -> messages = listOfMessageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Any other key is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagesResponse(
      messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
