/*
 * Converts TabJson to and from a JSON object, handing each field to a Moshi adapter obtained once
 * in the constructor. Reading accepts names in any order, matches them against a fixed options
 * table and skips unknown keys. A missing or null type fails, while absent optional fields stay
 * null. Writing emits the five fields in a fixed order.
 */
package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tablayout.LayoutType

class TabJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TabJson>() {

  /**
   * selectName returns each name's position in this list, so title is 0 and moduleId is 4;
   * reordering these strings changes which branch below handles a key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "icon",
      "params", "moduleId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val tabTypeAdapter: JsonAdapter<LayoutType> = moshi.adapter(LayoutType::class.java,
      emptySet(), "type")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "params")

  override fun fromJson(reader: JsonReader): TabJson {
    reader.beginObject()
    var title: String? = null
    var type: LayoutType? = null
    var icon: String? = null
    var params: Map<String, Any>? = null
    var moduleId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for type is rejected here, before the missing-property check after
        // the loop.
        1 -> type = tabTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> params = nullableMapOfStringAnyAdapter.fromJson(reader)
        4 -> moduleId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // type is still null only when its key never appeared; for example {"title":"A"} fails here,
    // while an object holding just type yields a tab with four nulls.
    return TabJson(
        title = title,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        icon = icon,
        params = params,
        moduleId = moduleId
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    tabTypeAdapter.toJson(writer, value_.type)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("params")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
    writer.name("moduleId")
    nullableStringAdapter.toJson(writer, value_.moduleId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TabJson)"
}
