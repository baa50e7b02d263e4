/*
 * Converts Bookmark objects to and from JSON objects with Moshi. The constructor fetches one
 * delegate adapter per property type from the given Moshi. fromJson streams the object's names and
 * parses each known value into a local, then builds the Bookmark. toJson writes the three
 * properties in a fixed order through the same delegates.
 */
package com.renmetix.androidcore.engine.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class BookmarkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bookmark>() {
    /**
     * The position of each name is the index selectName returns, so 0 is articleId, 1 is sources
     * and 2 is cdate; reordering the names means renumbering the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("articleId", "sources", "cdate"))

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "articleId")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sources")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "cdate")

    override fun fromJson(reader: JsonReader): Bookmark {
        var articleId: String? = null
        var sources: List<String>? = null
        var cdate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1 and its value is skipped, so unknown keys are
            // ignored; a key that repeats overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // articleId may be absent or null, and either way it stays null.
                0 -> articleId = nullableStringAdapter.fromJson(reader)

                // An explicit null for sources fails here, while an absent sources key fails only
                // after the whole object is read, when the Bookmark is built below.
                1 -> sources = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sources", "sources", reader
                )

                2 -> cdate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate", "cdate", reader)
            }
        }
        reader.endObject()
        return Bookmark(
            articleId = articleId,
            sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
            cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader)
        )
    }

    /**
     * Rejects a null Bookmark; wrapping the adapter with nullSafe() handles null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: Bookmark?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when articleId is null; whether a null pair actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("articleId")
        nullableStringAdapter.toJson(writer, value_.articleId)
        writer.name("sources")
        listOfStringAdapter.toJson(writer, value_.sources)
        writer.name("cdate")
        dateAdapter.toJson(writer, value_.cdate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Bookmark)".toString()
}
