/*
 * Reads and writes a ConversationProperties object with two optional string keys, name and image.
 * No key is required: a missing key or a JSON null leaves the field null, and fromJson always
 * reaches the constructor with whatever it found. image uses a separate adapter requested with the
 * SerializeNullsAnnotation qualifier. Whatever adapter the Moshi instance provides for that
 * qualifier handles image in both directions, while name uses the plain one.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.serialize.SerializeNullsAnnotation

public class ConversationPropertiesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * Because it is looked up with a qualifier, this is a different adapter from
   * nullableStringAdapter, even though both handle String?.
   */
  private val nullableStringAtSerializeNullsAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java,
      setOf(SerializeNullsAnnotation(0)), "image")

  override fun fromJson(reader: JsonReader): ConversationProperties {
    reader.beginObject()
    var name: String? = null
    var image: String? = null
    while (reader.hasNext()) {
      val index = reader.selectName(this.options)
      return when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          continue
        }
        1 -> {
          image = this.nullableStringAtSerializeNullsAdapter.fromJson(reader)
          continue
        }
        else -> continue
      }
    }
    reader.endObject()
    return ConversationProperties(
      name = name,
      image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    this.nullableStringAtSerializeNullsAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(ConversationProperties)") }

}
