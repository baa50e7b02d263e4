/*
 * Converts an ArticleDetailResponse to and from a JSON object with the keys "article" and
 * "sources", handing each value to an adapter that the given Moshi instance supplies. fromJson
 * reads the keys in any order and skips unknown ones, and it builds the response only after the
 * object has closed. toJson writes "article" and then "sources". Both keys are required, and
 * neither may be null.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleDetailResponse>() {
  /**
   * selectName returns a key's position in this list, so 0 means "article" and 1 means "sources".
   * The when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article",
      "sources")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceJson::class.java),
      emptySet(), "sources")

  override fun fromJson(reader: JsonReader): ArticleDetailResponse {
    reader.beginObject()
    var article: Article? = null
    var sources: List<SourceJson>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, its later value overwrites the earlier one. An explicit JSON null
        // fails at once instead of waiting for the missing-property check after the loop.
        0 -> article = articleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("article", "article", reader)
        1 -> sources = listOfSourceJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sources", "sources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleDetailResponse(
        article ?: throw Util.missingProperty("article", "article", reader),
        sources ?: throw Util.missingProperty("sources", "sources", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.name("sources")
    listOfSourceJsonAdapter.toJson(writer, value.sources)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailResponse)"
}
