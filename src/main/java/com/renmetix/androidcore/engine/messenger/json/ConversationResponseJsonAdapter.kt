/*
 * Turns a JSON object holding one conversation key into a ConversationResponse and back. The
 * nested object is handed to whichever Conversation adapter the Moshi instance supplies. fromJson
 * skips all other keys. It fails both when conversation is absent and when it is explicitly null,
 * because the field is non-null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConversationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversation")

  private val conversationAdapter: JsonAdapter<Conversation> =
      moshi.adapter<Conversation>(Conversation::class.java, emptySet(), "conversation")

  override fun fromJson(reader: JsonReader): ConversationResponse {
    reader.beginObject()
    var conversation: Conversation? = null
    // With an empty object the loop never runs and conversation stays null, which leads to
    // missingProperty after endObject.
    while (reader.hasNext()) {
      val index = reader.selectName(this.options)
      return when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          conversation = this.conversationAdapter.fromJson(reader)
          // A JSON null throws unexpectedNull here, while an absent key throws missingProperty
          // later, so the two cases report different errors.
          if (conversation == null) {
            throw Util.unexpectedNull("conversation", "conversation", reader)
          } else {
            continue
          }
        }
        else -> continue
      }
    }
    reader.endObject()
    return ConversationResponse(
      conversation = conversation ?: throw Util.missingProperty("conversation",
          "conversation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation")
    this.conversationAdapter.toJson(writer, value_.conversation)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(ConversationResponse)") }

}
