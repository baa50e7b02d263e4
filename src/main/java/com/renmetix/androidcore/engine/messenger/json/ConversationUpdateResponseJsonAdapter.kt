/*
 * Converts between a JSON object with an optional mdate key and ConversationUpdateResponse. Moshi
 * has no built-in Date adapter, so the date is parsed and formatted by whatever Date adapter is
 * registered on the Moshi instance. A missing key, a JSON null or an empty object all yield an
 * mdate of null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class ConversationUpdateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mdate")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "mdate")

  override fun fromJson(reader: JsonReader): ConversationUpdateResponse {
    reader.beginObject()
    var mdate: Date? = null
    while (reader.hasNext()) {
      val index = reader.selectName(this.options)
      return when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          // Unknown keys were skipped above, so only this key sets the field; if mdate is
          // repeated, the last value wins.
          mdate = this.nullableDateAdapter.fromJson(reader)
          continue
        }
        else -> continue
      }
    }
    reader.endObject()
    return ConversationUpdateResponse(
      mdate = mdate
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mdate")
    this.nullableDateAdapter.toJson(writer, value_.mdate)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(ConversationUpdateResponse)") }

}
