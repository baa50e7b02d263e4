/*
 * Reads and writes Plugin as a JSON object, with one delegate adapter per property type. fromJson
 * gathers each known name into a nullable local and skips unknown ones. Once the object ends, it
 * builds the Plugin and throws Moshi's Util errors for a required property that is null or absent.
 * A bit mask records which default-bearing properties were read. If all were read, the plain
 * constructor is called; otherwise Kotlin's synthetic defaults constructor is invoked
 * reflectively.
 */
package com.renmetix.androidcore.engine.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import okhttp3.HttpUrl

class PluginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Plugin>() {
  /**
   * Holds the synthetic defaults constructor once it has been looked up. If two first calls race,
   * each may look it up and store it; the results are interchangeable.
   */
  @Volatile
  private var constructorRef: Constructor<Plugin>? = null

  /**
   * The indexes of these names match the branches of the when in fromJson; selectName returns -1
   * for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueIdentifier", "url",
      "columnSpan", "preferAsPopup", "heightRatio", "maxHeightRatio", "browserType",
      "useCustomUserAgent", "allowTokenRefresh", "allowsInlineMediaPlayback")

  /**
   * Each delegate adapter is looked up once, when this adapter is created, and is then reused for
   * every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueIdentifier")

  private val httpUrlAdapter: JsonAdapter<HttpUrl> = moshi.adapter(HttpUrl::class.java,
      emptySet(), "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "columnSpan")

  /**
   * This one Boolean adapter serves all four Boolean properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "preferAsPopup")

  /**
   * The boxed Float type gives an adapter that accepts null, so a JSON null and an absent ratio
   * both leave the property null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "heightRatio")

  private val browserTypeAdapter: JsonAdapter<BrowserType> =
      moshi.adapter(BrowserType::class.java, emptySet(), "browserType")

  override fun fromJson(reader: JsonReader): Plugin {
    var uniqueIdentifier: String? = null
    var url: HttpUrl? = null
    var columnSpan: Int? = null
    var preferAsPopup: Boolean? = null
    var heightRatio: Float? = null
    var maxHeightRatio: Float? = null
    var browserType: BrowserType? = null
    // These are placeholders only. While a property's bit stays set, the defaults constructor
    // ignores the value and uses Plugin's own default, so a missing useCustomUserAgent becomes
    // true, not false.
    var useCustomUserAgent: Boolean? = false
    var allowTokenRefresh: Boolean? = false
    var allowsInlineMediaPlayback: Boolean? = false
    // A set bit marks a parameter with a default value that was not read
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required property fails right away, before the rest of the object is
        // read.
        0 -> uniqueIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "uniqueIdentifier", "uniqueIdentifier", reader)
        1 -> url = httpUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url", reader)
        2 -> columnSpan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columnSpan",
            "columnSpan", reader)
        3 -> preferAsPopup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "preferAsPopup", "preferAsPopup", reader)
        4 -> heightRatio = nullableFloatAdapter.fromJson(reader)
        5 -> maxHeightRatio = nullableFloatAdapter.fromJson(reader)
        6 -> browserType = browserTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "browserType", "browserType", reader)
        7 -> {
          useCustomUserAgent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "useCustomUserAgent", "useCustomUserAgent", reader)
          // The bit is cleared only after a non-null read. A duplicate name clears it again, and
          // the later value wins.
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          allowTokenRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowTokenRefresh",
              "allowTokenRefresh", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          allowsInlineMediaPlayback = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowsInlineMediaPlayback",
              "allowsInlineMediaPlayback", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards a nested object or array found under the unknown name.
          reader.skipValue()
        }
      }
    }
    // Required properties that are absent are reported only here, after the whole object has been
    // consumed.
    reader.endObject()
    // Worked number: -1 with bits 7, 8 and 9 cleared is 0xfffffc7f. This branch therefore runs
    // only when all three default-bearing properties appeared, and any missing one keeps its bit
    // set and takes the reflective path.
    if (mask0 == 0xfffffc7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Plugin(
          uniqueIdentifier = uniqueIdentifier ?: throw Util.missingProperty("uniqueIdentifier",
              "uniqueIdentifier", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          columnSpan = columnSpan ?: throw Util.missingProperty("columnSpan", "columnSpan",
              reader),
          preferAsPopup = preferAsPopup ?: throw Util.missingProperty("preferAsPopup",
              "preferAsPopup", reader),
          heightRatio = heightRatio,
          maxHeightRatio = maxHeightRatio,
          browserType = browserType ?: throw Util.missingProperty("browserType",
              "browserType", reader),
          useCustomUserAgent = useCustomUserAgent as Boolean,
          allowTokenRefresh = allowTokenRefresh as Boolean,
          allowsInlineMediaPlayback = allowsInlineMediaPlayback as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Plugin> = this.constructorRef
          ?: Plugin::class.java.getDeclaredConstructor(String::class.java, HttpUrl::class.java,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Float::class.javaObjectType, Float::class.javaObjectType, BrowserType::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask and a null marker. Bits
      // 0 to 6 also stay set, but the defaults constructor looks only at the bits of parameters
      // that have defaults.
      return localConstructor.newInstance(
          uniqueIdentifier ?: throw Util.missingProperty("uniqueIdentifier",
              "uniqueIdentifier", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          columnSpan ?: throw Util.missingProperty("columnSpan", "columnSpan", reader),
          preferAsPopup ?: throw Util.missingProperty("preferAsPopup", "preferAsPopup", reader),
          heightRatio,
          maxHeightRatio,
          browserType ?: throw Util.missingProperty("browserType", "browserType", reader),
          useCustomUserAgent,
          allowTokenRefresh,
          allowsInlineMediaPlayback,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all ten properties in the order of options, including those still at their default
   * values.
   */
  override fun toJson(writer: JsonWriter, value: Plugin?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueIdentifier")
    stringAdapter.toJson(writer, value.uniqueIdentifier)
    writer.name("url")
    httpUrlAdapter.toJson(writer, value.url)
    writer.name("columnSpan")
    intAdapter.toJson(writer, value.columnSpan)
    writer.name("preferAsPopup")
    booleanAdapter.toJson(writer, value.preferAsPopup)
    writer.name("heightRatio")
    // Whether a null ratio appears as a JSON null depends on the writer's serializeNulls setting.
    nullableFloatAdapter.toJson(writer, value.heightRatio)
    writer.name("maxHeightRatio")
    nullableFloatAdapter.toJson(writer, value.maxHeightRatio)
    writer.name("browserType")
    browserTypeAdapter.toJson(writer, value.browserType)
    writer.name("useCustomUserAgent")
    booleanAdapter.toJson(writer, value.useCustomUserAgent)
    writer.name("allowTokenRefresh")
    booleanAdapter.toJson(writer, value.allowTokenRefresh)
    writer.name("allowsInlineMediaPlayback")
    booleanAdapter.toJson(writer, value.allowsInlineMediaPlayback)
    writer.endObject()
  }

  /**
   * A capacity of 28 fits exactly the 28 characters of GeneratedJsonAdapter(Plugin).
   */
  override fun toString(): String = buildString (28) {
    append("GeneratedJsonAdapter(").append("Plugin").append(')')
  }
}
