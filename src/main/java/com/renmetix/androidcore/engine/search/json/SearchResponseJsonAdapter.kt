/*
 * Converts between JSON objects and SearchResponse with Moshi, handing the count, the two lists
 * and the pagination object to sub-adapters built once from the supplied Moshi instance. Every
 * property is nullable and there is no mask or reflective constructor, so fromJson collects
 * whatever keys appear and calls the constructor directly. toJson writes the four keys in the same
 * order as options.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse

/**
 * JsonAdapter for [SearchResponse].
 */
public class SearchResponseJsonAdapter(moshi: Moshi): JsonAdapter<SearchResponse>() {
    /**
     * The indexes returned by selectName follow this order and must stay aligned with the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count",
        "articles", "results", "pagination")

    /**
     * Looked up with the boxed Integer type, matching the nullable count property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val nullableListOfArticleDetailResponseAdapter: JsonAdapter<List<ArticleDetailResponse>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        ArticleDetailResponse::class.java), emptySet(), "articles")

    private val nullableListOfSearchResultAdapter: JsonAdapter<List<SearchResult>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            SearchResult::class.java), emptySet(), "results")

    private val nullableSearchPaginationAdapter: JsonAdapter<SearchPagination?> =
        moshi.adapter(SearchPagination::class.java, emptySet(), "pagination")

    public override fun fromJson(reader: JsonReader): SearchResponse {
        // Absent keys leave these at null, so an empty object yields a SearchResponse with four
        // nulls.
        var count: Int? = null
        var articles: List<ArticleDetailResponse>? = null
        var results: List<SearchResult>? = null
        var pagination: SearchPagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> count = this.nullableIntAdapter.fromJson(reader)
                1 -> articles = this.nullableListOfArticleDetailResponseAdapter.fromJson(reader)
                2 -> results = this.nullableListOfSearchResultAdapter.fromJson(reader)
                3 -> pagination = this.nullableSearchPaginationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No presence checks are needed because every constructor parameter accepts null.
        return SearchResponse(
            count,
            articles,
            results,
            pagination
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)
        writer.name("articles")
        this.nullableListOfArticleDetailResponseAdapter.toJson(writer, value_.articles)
        writer.name("results")
        this.nullableListOfSearchResultAdapter.toJson(writer, value_.results)
        writer.name("pagination")
        this.nullableSearchPaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    /**
     * 36 is the length of "GeneratedJsonAdapter(SearchResponse)" and is used as the initial
     * capacity.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }
}
