/*
 * Converts a TimelineRequestBody to and from a JSON object with the required keys
 * "articleCollectionSpecs" and "lang". fromJson accepts the keys in any order, skips unknown ones,
 * and then passes the values to the constructor, which takes lang first. toJson writes the specs
 * list before lang. Each spec element is converted by the adapter Moshi supplies for
 * ArticleCollectionSpec.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimelineRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineRequestBody>() {
  /**
   * Index 0 is "articleCollectionSpecs" and index 1 is "lang", the reverse of the constructor's
   * parameter order. The when branches follow this list, not the class.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleCollectionSpecs",
      "lang")

  private val listOfArticleCollectionSpecAdapter: JsonAdapter<List<ArticleCollectionSpec>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleCollectionSpec::class.java), emptySet(), "articleCollectionSpecs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lang")

  override fun fromJson(reader: JsonReader): TimelineRequestBody {
    reader.beginObject()
    var articleCollectionSpecs: List<ArticleCollectionSpec>? = null
    var lang: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articleCollectionSpecs = listOfArticleCollectionSpecAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articleCollectionSpecs", "articleCollectionSpecs", reader)
        // A JSON null for either key fails immediately with unexpectedNull, and a repeated key
        // keeps its last value.
        1 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The specs list is checked before lang, so an object missing both keys reports
    // "articleCollectionSpecs" as the missing property.
    val specs = articleCollectionSpecs ?: throw Util.missingProperty("articleCollectionSpecs",
        "articleCollectionSpecs", reader)
    return TimelineRequestBody(
        lang ?: throw Util.missingProperty("lang", "lang", reader),
        specs
    )
  }

  override fun toJson(writer: JsonWriter, value: TimelineRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleCollectionSpecs")
    listOfArticleCollectionSpecAdapter.toJson(writer, value.articleCollectionSpecs)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineRequestBody)"
}
