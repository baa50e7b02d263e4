/*
 * Maps a JSON object with a conversations array to ConversationsResponse and back. The list
 * adapter is built from the parameterized type List<Conversation>, so each element is read with
 * the Conversation adapter, and a failure in any element fails the whole read. An empty array is
 * accepted and gives an empty list, but a missing key or a JSON null throws.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ConversationsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversations")

  /**
   * Types.newParameterizedType keeps the element type, which plain List::class.java would lose
   * through erasure.
   */
  private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
      moshi.adapter<List<Conversation>>(Types.newParameterizedType(List::class.java,
      Conversation::class.java), emptySet(), "conversations")

  override fun fromJson(reader: JsonReader): ConversationsResponse {
    reader.beginObject()
    var conversations: List<Conversation>? = null
    while (reader.hasNext()) {
      val index = reader.selectName(this.options)
      return when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          conversations = this.listOfConversationAdapter.fromJson(reader)
          if (conversations == null) {
            throw Util.unexpectedNull("conversations", "conversations", reader)
          } else {
            continue
          }
        }
        else -> continue
      }
    }
    reader.endObject()
    return ConversationsResponse(
      conversations = conversations ?: throw Util.missingProperty("conversations",
          "conversations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversations")
    // An empty list is written as [] rather than left out.
    this.listOfConversationAdapter.toJson(writer, value_.conversations)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(ConversationsResponse)") }

}
