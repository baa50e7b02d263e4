/*
 * Converts ReporterPostResponse to and from a JSON object with the keys articleId and article,
 * using value adapters taken from the Moshi instance. fromJson matches keys by their index in
 * options, skips unknown keys and requires a non-null article. If articleId never appears, it
 * builds the object through a default-arguments constructor found by reflection and cached in
 * constructorRef. toJson writes both keys.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReporterPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleId", "article")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "articleId")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")

  /**
   * Looked up on first use and then reused. Volatile makes the stored reference visible to other
   * threads, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReporterPostResponse>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(ReporterPostResponse)"

  override fun fromJson(reader: JsonReader): ReporterPostResponse {
    var articleId: Long? = null
    // Separates an explicit null from a missing key. {"articleId":null} sets this flag and passes
    // null through, while a body without the key leaves it false.
    var articleId_set: Boolean = false

    var article: Article? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          articleId = nullableLongAdapter.fromJson(reader)
          articleId_set = true
        }
        // A JSON null here fails at once with unexpectedNull. A missing key is caught after the
        // loop with missingProperty.
        1 -> article = articleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("article", "article", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = when {
      articleId_set -> ReporterPostResponse(
          articleId = articleId,
          article = article ?: throw Util.missingProperty("article", "article", reader)
      )
      else -> {
        // articleId was absent: let the default-arguments constructor fill it in
        val localConstructor: Constructor<ReporterPostResponse>? = constructorRef
            ?: ReporterPostResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Article::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The -1 mask sets every bit, so any parameter that has a default takes that default
        // instead of the value passed. The trailing null fills the marker parameter.
        localConstructor!!.newInstance(
            articleId,
            article ?: throw Util.missingProperty("article", "article", reader),
            -1,
            null
        )
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ReporterPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleId")
    nullableLongAdapter.toJson(writer, value_.articleId)
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.endObject()
  }
}
