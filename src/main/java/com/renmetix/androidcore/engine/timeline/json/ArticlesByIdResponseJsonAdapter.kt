/*
 * Converts an ArticlesByIdResponse to and from a JSON object whose only recognized key is
 * "articles", an array of article detail objects. Each element goes through the list adapter
 * obtained from Moshi. Other keys are skipped on read, and toJson writes only "articles".
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticlesByIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticlesByIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")

  private val listOfArticleDetailResponseAdapter: JsonAdapter<List<ArticleDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleDetailResponse::class.java), emptySet(), "articles")

  override fun fromJson(reader: JsonReader): ArticlesByIdResponse {
    reader.beginObject()
    var articles: List<ArticleDetailResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, while JSON null is rejected at once. If "articles"
        // repeats, the last array read wins.
        0 -> articles = listOfArticleDetailResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articles", "articles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key is required. An object without it, such as {}, fails here, after the whole object
    // has been consumed.
    return ArticlesByIdResponse(
        articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticlesByIdResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    listOfArticleDetailResponseAdapter.toJson(writer, value.articles)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticlesByIdResponse)"
}
