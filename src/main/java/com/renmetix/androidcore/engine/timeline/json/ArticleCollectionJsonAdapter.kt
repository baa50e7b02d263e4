/*
 * Moshi adapter for ArticleCollection. fromJson reads id and articles from one object and ignores
 * any other key, and toJson writes both back. Both fields are required: a JSON null fails at once,
 * and a missing key fails when the object is built.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleCollectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleCollection>() {
    /**
     * The order fixes what selectName returns: 0 is id and 1 is articles.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            *arrayOf("id", "articles")
        )


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")


    /**
     * Each list element goes through whatever Article adapter the Moshi instance supplies, so
     * every item follows that adapter's rules.
     */
    private val listOfArticleAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Article::class.java),
            emptySet(),
            "articles"
        )


    /**
     * Loops over keys until the object ends, and a repeated key overwrites the earlier value.
     * {"id":"a","articles":[]} gives an empty collection, while {"id":"a"} throws missingProperty
     * for articles.
     */
    override fun fromJson(reader: JsonReader): ArticleCollection {
        reader.beginObject()
        var id: String? = null
        var articles: List<Article>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }
                1 -> {
                    articles = listOfArticleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "articles",
                            "articles",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        return ArticleCollection(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            articles = articles
                ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }


    /**
     * Null values are rejected; wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("articles")
        listOfArticleAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }


    /**
     * Debug label only.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "ArticleCollection" + ')')
    }
}
