/*
 * Converts between JSON objects and SearchResult with Moshi, using sub-adapters for strings,
 * string lists, dates and attachment maps built once from the supplied Moshi instance. fromJson
 * reads keys by their index in options and treats url as the only required value, rejecting both
 * an explicit null and a missing key. Every other property accepts absence or null. toJson writes
 * all eight keys in the order of options.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.util.Date

/**
 * JsonAdapter for [SearchResult].
 */
public class SearchResultJsonAdapter(moshi: Moshi): JsonAdapter<SearchResult>() {
    /**
     * The indexes returned by selectName follow this order, and the when branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url",
        "title", "summary", "authors", "created", "contentType",
        "contentDescription", "attachments")

    /**
     * Non-null adapter for url; the nullable adapter below serves title, summary, contentType and
     * contentDescription.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "authors")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "created")

    /**
     * Each attachment is an object of string keys mapped to arbitrary values, decoded by Moshi's
     * adapter for Any.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)),
            emptySet(), "attachments")

    public override fun fromJson(reader: JsonReader): SearchResult {
        // url starts as null, so a null after the loop means the key never appeared.
        var url: String? = null
        var title: String? = null
        var summary: String? = null
        var authors: List<String>? = null
        var created: Date? = null
        var contentType: String? = null
        var contentDescription: String? = null
        var attachments: List<Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "url": null fails here with unexpectedNull, a different error
                    // from the missingProperty raised after the loop when the key is absent.
                    url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                }
                1 -> title = this.nullableStringAdapter.fromJson(reader)
                2 -> summary = this.nullableStringAdapter.fromJson(reader)
                3 -> authors = this.nullableListOfStringAdapter.fromJson(reader)
                4 -> created = this.nullableDateAdapter.fromJson(reader)
                5 -> contentType = this.nullableStringAdapter.fromJson(reader)
                6 -> contentDescription = this.nullableStringAdapter.fromJson(reader)
                7 -> attachments = this.nullableListOfMapOfStringAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Unknown keys were skipped and optional ones default to null, so only url can stop
        // construction at this point.
        return SearchResult(
            url?: throw Util.missingProperty("url", "url", reader),
            title,
            summary,
            authors,
            created,
            contentType,
            contentDescription,
            attachments
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // stringAdapter is used because url is non-null in the object, unlike the other string
        // properties.
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        this.nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("authors")
        this.nullableListOfStringAdapter.toJson(writer, value_.authors)
        writer.name("created")
        this.nullableDateAdapter.toJson(writer, value_.created)
        writer.name("contentType")
        this.nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("contentDescription")
        this.nullableStringAdapter.toJson(writer, value_.contentDescription)
        writer.name("attachments")
        this.nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }

    /**
     * 34 is the length of "GeneratedJsonAdapter(SearchResult)" and is used as the initial
     * capacity.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchResult").append(')')
    }
}
