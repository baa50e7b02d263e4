/*
 * Converts SearchPagination to and from a JSON object whose single key, offset, must hold a
 * non-null integer. Unknown keys are skipped on read. toJson writes exactly that one key.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offset")

  override fun toString(): String = "GeneratedJsonAdapter(SearchPagination)"

  override fun fromJson(reader: JsonReader): SearchPagination {
    var offset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The non-null Int adapter returns null only for a JSON null, which fails here with
        // unexpectedNull. A missing key fails after the loop with missingProperty.
        0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPagination(
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchPagination?) {
    // Null values are refused, so nullSafe() is needed for nullable fields.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
