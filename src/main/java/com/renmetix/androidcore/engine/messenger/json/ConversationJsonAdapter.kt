/*
 * Converts Conversation objects to and from JSON with Moshi, delegating each field to an adapter
 * obtained once from the Moshi instance at construction. Reading walks the object's keys, matching
 * each by its position in options, and builds the Conversation only after endObject, so keys may
 * arrive in any order. Writing emits every field in a fixed order.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class ConversationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Conversation>() {
  /**
   * Each key's position here is the number selectName returns for it in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "cdate", "mdate",
      "latestMessage", "lastSeenMsgDate", "unreadCount", "properties", "members", "auto", "canPost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "cdate")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "mdate")

  private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java,
      emptySet(), "latestMessage")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null
   * instead of failing as the primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unreadCount")

  private val nullableMapAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "properties")

  private val listOfMapAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "members")

  /**
   * One boxed Boolean adapter serves both auto and canPost; the field name passed here only labels
   * Moshi's error messages.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "auto")

  override fun toString(): String = "GeneratedJsonAdapter(Conversation)"

  override fun fromJson(reader: JsonReader): Conversation {
    var id: String? = null
    var type: String? = null
    var cdate: Date? = null
    var mdate: Date? = null
    var latestMessage: Message? = null
    var lastSeenMsgDate: Date? = null
    var unreadCount: Int? = null
    var properties: Map<String, Any>? = null
    // An absent members key keeps the default empty list; JSON null is rejected.
    var members: List<Map<String, Any>> = emptyList()
    var auto: Boolean? = null
    var canPost: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or cdate throws at once, naming the field and the reader's path,
        // instead of being left for the missing-property check.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> cdate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate", "cdate", reader)
        3 -> mdate = nullableDateAdapter.fromJson(reader)
        4 -> latestMessage = nullableMessageAdapter.fromJson(reader)
        5 -> lastSeenMsgDate = nullableDateAdapter.fromJson(reader)
        6 -> unreadCount = nullableIntAdapter.fromJson(reader)
        7 -> properties = nullableMapAdapter.fromJson(reader)
        8 -> members = listOfMapAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("members", "members", reader)
        9 -> auto = nullableBooleanAdapter.fromJson(reader)
        10 -> canPost = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields in the server's
          // answer do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An id or cdate that never appeared throws missingProperty; every other field falls back to
    // null, or members to its empty list. Example: an object with only id "a" and a cdate gives a
    // Conversation with members = [] and unreadCount = null.
    return Conversation(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      type = type,
      cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader),
      mdate = mdate,
      latestMessage = latestMessage,
      lastSeenMsgDate = lastSeenMsgDate,
      unreadCount = unreadCount,
      properties = properties,
      members = members,
      auto = auto,
      canPost = canPost
    )
  }

  override fun toJson(writer: JsonWriter, value_: Conversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field is written through nullValue, and whether its name then appears at all depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("cdate")
    dateAdapter.toJson(writer, value_.cdate)
    writer.name("mdate")
    nullableDateAdapter.toJson(writer, value_.mdate)
    writer.name("latestMessage")
    nullableMessageAdapter.toJson(writer, value_.latestMessage)
    writer.name("lastSeenMsgDate")
    nullableDateAdapter.toJson(writer, value_.lastSeenMsgDate)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.name("properties")
    nullableMapAdapter.toJson(writer, value_.properties)
    writer.name("members")
    listOfMapAdapter.toJson(writer, value_.members)
    writer.name("auto")
    nullableBooleanAdapter.toJson(writer, value_.auto)
    writer.name("canPost")
    nullableBooleanAdapter.toJson(writer, value_.canPost)
    writer.endObject()
  }
}
