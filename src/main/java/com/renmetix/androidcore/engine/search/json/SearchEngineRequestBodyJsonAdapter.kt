/*
 * Converts SearchEngineRequestBody to and from a JSON object with ten optional keys. fromJson
 * reads each key it recognises through a shared nullable adapter for the key's type, skips unknown
 * keys, and records in a bit mask which keys were seen. If all ten were seen, it calls the normal
 * constructor. Otherwise it calls a default-arguments constructor found by reflection and cached
 * in constructorRef. toJson emits every key in a fixed order.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SearchEngineRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEngineRequestBody>() {
  /**
   * Each name's position here is the index returned by selectName, and the when branch for that
   * index clears bit number index. Reordering this list means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourcelist", "taglist", "q",
      "tag", "start", "rows", "channels", "since", "until", "filters")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "sourcelist")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "q")

  /**
   * How a Date looks in JSON depends entirely on the Date adapter that this Moshi instance
   * supplies.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "since")

  /**
   * MutableMap and MutableList resolve to java.util.Map and java.util.List, the same raw types as
   * Kotlin's read-only Map and List, so this builds Map<String, List<String>>.
   */
  private val nullableMapOfStringListOfStringAdapter:
      JsonAdapter<Map<String, List<String>>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
          Types.newParameterizedType(MutableList::class.java, String::class.java)),
          emptySet(), "filters")

  @Volatile
  private var constructorRef: Constructor<SearchEngineRequestBody>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(SearchEngineRequestBody)"

  override fun fromJson(reader: JsonReader): SearchEngineRequestBody {
    var sourceList: Int? = null
    var tagList: Int? = null
    var query: String? = null
    var tag: String? = null
    var start: Int? = null
    var rows: Int? = null
    var channels: String? = null
    var since: Date? = null
    var until: Date? = null
    var filters: Map<String, List<String>>? = null
    // Each property read clears its bit; bits still set select constructor defaults
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sourceList = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit. For example, a body holding only "q" ends
          // with mask0 equal to 0xfffffffb, which differs from 0xfffffc00, so the reflective path
          // runs.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tagList = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          query = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          start = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rows = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          channels = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          since = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          until = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          filters = nullableMapOfStringListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has only its low ten bits clear, so it matches only when all ten keys were read.
    // Bits ten and above never change from their starting value of -1.
    val result = if (mask0 == 0xfffffc00.toInt()) {
      SearchEngineRequestBody(
          sourcelist = sourceList,
          taglist = tagList,
          q = query,
          tag = tag,
          start = start,
          rows = rows,
          channels = channels,
          since = since,
          until = until,
          filters = filters
      )
    } else {
      // The parameter list is the ten property types, then an Int mask and the marker type. This
      // must match the property order and types of SearchEngineRequestBody.
      val localConstructor: Constructor<SearchEngineRequestBody> = constructorRef
          ?: SearchEngineRequestBody::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              Date::class.java, Date::class.java, Map::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // Bits that are still set make the constructor use the property defaults, which are null
      // here. So the unread locals, also null, give the same values either way.
      localConstructor.newInstance(sourceList, tagList, query, tag, start, rows, channels, since,
          until, filters, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SearchEngineRequestBody?) {
    // A null value is rejected. Callers who need nulls must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties become JSON null only when the writer serializes nulls. Otherwise JsonWriter
    // drops both the name and the value.
    writer.name("sourcelist")
    nullableIntAdapter.toJson(writer, value_.sourcelist)
    writer.name("taglist")
    nullableIntAdapter.toJson(writer, value_.taglist)
    writer.name("q")
    nullableStringAdapter.toJson(writer, value_.q)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("rows")
    nullableIntAdapter.toJson(writer, value_.rows)
    writer.name("channels")
    nullableStringAdapter.toJson(writer, value_.channels)
    writer.name("since")
    nullableDateAdapter.toJson(writer, value_.since)
    writer.name("until")
    nullableDateAdapter.toJson(writer, value_.until)
    writer.name("filters")
    nullableMapOfStringListOfStringAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }
}
