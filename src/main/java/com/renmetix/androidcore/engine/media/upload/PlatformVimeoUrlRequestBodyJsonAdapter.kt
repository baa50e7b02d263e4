/*
 * Reads and writes PlatformVimeoUrlRequestBody as JSON with the keys "approach" and "size". size
 * is a required string, while approach may be null and has a default in the class. fromJson
 * records in mask0 whether approach was present. It then either calls the constructor directly or
 * calls Kotlin's defaults constructor through reflection, so that the default value applies.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlatformVimeoUrlRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlatformVimeoUrlRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("approach", "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "approach")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "size")

  @Volatile
  private var constructorRef: Constructor<PlatformVimeoUrlRequestBody>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PlatformVimeoUrlRequestBody)"

  public override fun fromJson(reader: JsonReader): PlatformVimeoUrlRequestBody {
    var approach: String? = null
    var size: String? = null
    // All bits set means every defaulted parameter is still unset; bit 0 stands for approach.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          approach = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl index).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlatformVimeoUrlRequestBody(
        approach = approach,
        size = size ?: throw Util.missingProperty("size", "size", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PlatformVimeoUrlRequestBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Passing mask0 with bit 0 still set, as for {"size":"10"}, makes the constructor use "tus"
      // for approach; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          approach,
          size ?: throw Util.missingProperty("size", "size", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PlatformVimeoUrlRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approach")
    nullableStringAdapter.toJson(writer, value_.approach)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
