/*
 * Converts a JSON object with keys name, type, members and image to and from
 * ConversationPropertiesBody. fromJson reads each key into a local and clears a bit in mask0 for
 * each of the two defaulted fields it meets. The mask then picks either the plain constructor or a
 * reflective defaults constructor, which is cached in constructorRef. type and members are
 * required and must be non-null. toJson writes all four keys in one fixed order.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationPropertiesBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationPropertiesBody>() {
  /**
   * Each name's position here is the index selectName returns. For name (0) and image (3) that
   * index is also the bit cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "members", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "members")

  /**
   * Filled on the first use of the defaults path. It is volatile so other threads see a stored
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationPropertiesBody>? = null

  override fun fromJson(reader: JsonReader): ConversationPropertiesBody {
    reader.beginObject()
    var name: String? = null
    var type: String? = null
    var members: List<String>? = null
    var image: String? = null
    // name and image have default values; a cleared bit marks a value that was read from the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values; a repeated key overwrites
      // the earlier value.
      val index = reader.selectName(this.options)
      return when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
          continue
        }
        1 -> {
          type = this.stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while a missing key fails later through
          // missingProperty.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          } else {
            continue
          }
        }
        2 -> {
          members = this.listOfStringAdapter.fromJson(reader)
          if (members == null) {
            throw Util.unexpectedNull("members", "members", reader)
          } else {
            continue
          }
        }
        3 -> {
          image = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
          continue
        }
        else -> continue
      }
    }
    reader.endObject()
    // Clearing bits 0 and 3 of -1 gives -10, so this branch runs only when both name and image
    // were present, even if their values were null. Reading only name leaves -2, which takes the
    // defaults path.
    if (mask0 == -10) {
      return ConversationPropertiesBody(
        name = name,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        members = members ?: throw Util.missingProperty("members", "members",
            reader),
        image = image
      )
    } else {
      // Some defaulted parameters are missing, so the synthetic defaults constructor fills them in
      val localConstructor: Constructor<ConversationPropertiesBody> = this.constructorRef
          ?: ConversationPropertiesBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits of the mask tell the constructor which parameters to fill with defaults, and
      // null is passed for the marker parameter.
      return localConstructor.newInstance(
        name,
        type ?: throw Util.missingProperty("type", "type", reader),
        members ?: throw Util.missingProperty("members", "members", reader),
        image,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversationPropertiesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("members")
    this.listOfStringAdapter.toJson(writer, value_.members)
    writer.name("image")
    this.nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(ConversationPropertiesBody)") }

}
