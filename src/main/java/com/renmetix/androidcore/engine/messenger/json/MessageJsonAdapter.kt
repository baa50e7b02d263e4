/*
 * Reads and writes a Message object with nine keys, sending each value through a delegate adapter
 * chosen by its Kotlin type. fromJson stores every recognised key in a nullable local and skips
 * unknown keys. Only after endObject does it check that the four non-null fields, id, cdate,
 * status and type, were found, and then it calls the constructor. The five nullable fields accept
 * both absence and JSON null. toJson emits all nine keys in option order, so the output order is
 * fixed whatever the input order was.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class MessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message>() {
  /**
   * Option indices 0 to 8 follow this order and must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "conversation", "from", "cdate", "message",
      "status", "type", "meta", "attachments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "conversation")

  /**
   * Moshi has no built-in Date adapter, so this one must be registered on the Moshi instance; here
   * its result must be non-null.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
      emptySet(), "cdate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "status")

  /**
   * Elements are maps with String keys and Any values. Moshi's Object adapter fills them with
   * plain JSON types, so numbers arrive as Double and nested objects arrive as maps.
   */
  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter<List<Map<String, Any>>?>(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "attachments")

  override fun fromJson(reader: JsonReader): Message {
    reader.beginObject()
    var id: String? = null
    var conversation: String? = null
    var from: String? = null
    var cdate: Date? = null
    var message: String? = null
    var status: Boolean? = null
    var type: String? = null
    var meta: String? = null
    var attachments: List<Map<String, Any>>? = null
    // For example, {"id":"a","cdate":…,"status":true,"type":"text","extra":1} sets the four
    // required locals, skips extra, and leaves the five nullable locals null.
    while (reader.hasNext()) {
      val index = reader.selectName(this.options)
      return when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // Each required key follows the same pattern. An explicit null throws unexpectedNull
          // with the field name and the JSON path, while absence is caught by missingProperty
          // below.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            continue
          }
        }
        1 -> {
          conversation = this.nullableStringAdapter.fromJson(reader)
          continue
        }
        2 -> {
          from = this.nullableStringAdapter.fromJson(reader)
          continue
        }
        3 -> {
          cdate = this.dateAdapter.fromJson(reader)
          if (cdate == null) {
            throw Util.unexpectedNull("cdate", "cdate", reader)
          } else {
            continue
          }
        }
        4 -> {
          message = this.nullableStringAdapter.fromJson(reader)
          continue
        }
        5 -> {
          status = this.booleanAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          } else {
            continue
          }
        }
        6 -> {
          type = this.stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          } else {
            continue
          }
        }
        7 -> {
          meta = this.nullableStringAdapter.fromJson(reader)
          continue
        }
        8 -> {
          attachments = this.nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          continue
        }
        else -> continue
      }
    }
    reader.endObject()
    // The elvis throws run in argument order. If several required keys are missing, the error
    // names the first of id, cdate, status and type.
    return Message(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      conversation = conversation, 
      from = from, 
      cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader), 
      message = message, 
      status = status ?: throw Util.missingProperty("status", "status", reader), 
      type = type ?: throw Util.missingProperty("type", "type", reader), 
      meta = meta, 
      attachments = attachments
    )
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("conversation")
    this.nullableStringAdapter.toJson(writer, value_.conversation)
    writer.name("from")
    this.nullableStringAdapter.toJson(writer, value_.from)
    writer.name("cdate")
    this.dateAdapter.toJson(writer, value_.cdate)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    this.booleanAdapter.toJson(writer, value_.status)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("meta")
    this.nullableStringAdapter.toJson(writer, value_.meta)
    writer.name("attachments")
    this.nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Message)") }

}
