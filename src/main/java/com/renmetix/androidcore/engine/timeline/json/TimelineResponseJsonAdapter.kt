/*
 * Converts a TimelineResponse to and from a JSON object whose one recognized key, "collections",
 * holds an array of article collection objects. Unknown keys are skipped on read, and toJson
 * writes only "collections".
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimelineResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("collections")

  private val listOfArticleCollectionAdapter: JsonAdapter<List<ArticleCollection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleCollection::class.java), emptySet(), "collections")

  override fun fromJson(reader: JsonReader): TimelineResponse {
    reader.beginObject()
    var collections: List<ArticleCollection>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list, but null is rejected at once. A repeated
        // key keeps the last array read.
        0 -> collections = listOfArticleCollectionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collections", "collections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only here, after the reader has consumed the whole object.
    return TimelineResponse(
        collections ?: throw Util.missingProperty("collections", "collections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimelineResponse?) {
    // Writing a null response throws, so callers holding a nullable value must use nullSafe() on
    // this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collections")
    listOfArticleCollectionAdapter.toJson(writer, value.collections)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineResponse)"
}
