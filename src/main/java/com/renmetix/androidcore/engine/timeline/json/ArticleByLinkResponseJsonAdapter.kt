/*
 * Converts ArticleByLinkResponse to and from JSON, with one delegate adapter per field type. The
 * delegates are fetched from the Moshi instance once, at construction, and reused on every call.
 * fromJson matches each key against options, stores the decoded value in a local and builds the
 * response after the object closes. toJson writes all eighteen keys in a fixed order. Only id and
 * sources are enforced: a JSON null for either fails at once, and a missing key fails when the
 * object is built.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ArticleByLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleByLinkResponse>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            *arrayOf(
                "id",
                "cdate",
                "mdate",
                "sources",
                "author",
                "authorUid",
                "title",
                "link",
                "descr",
                "media",
                "content",
                "meta",
                "tags",
                "numLikes",
                "numComments",
                "liked",
                "intro",
                "contentSpecTag"
            )
        )

    /**
     * A single String adapter serves id in both directions; because the declared type is non-null,
     * fromJson guards its result with an elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by cdate and mdate. It comes from the Moshi instance, so construction depends on that
     * instance being able to supply a Date adapter.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "cdate")

    /**
     * The required sources list; Types.newParameterizedType builds List<SourceJson> because a
     * class literal cannot carry the element type.
     */
    private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SourceJson::class.java),
            emptySet(),
            "sources"
        )

    /**
     * Reused for author, authorUid, title, link, descr, media, content, meta, intro and
     * contentSpecTag.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "author")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags"
        )

    /**
     * javaObjectType asks for the boxed Integer so numLikes and numComments can hold null; the
     * same applies to liked below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numLikes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liked")

    /**
     * Every local starts as null, and each known key overwrites its own local, so a repeated key
     * keeps its last value and a missing optional key stays null. Example: {"id":"7","sources":[]}
     * yields id 7, an empty sources list and null for everything else.
     */
    override fun fromJson(reader: JsonReader): ArticleByLinkResponse {
        reader.beginObject()
        var id: String? = null
        var createdDate: Date? = null
        var modifiedDate: Date? = null
        var sources: List<SourceJson>? = null
        var author: String? = null
        var authorUid: String? = null
        var title: String? = null
        var link: String? = null
        var description: String? = null
        var media: String? = null
        var content: String? = null
        var meta: String? = null
        var tags: List<String>? = null
        var numLikes: Int? = null
        var numComments: Int? = null
        var liked: Boolean? = null
        var intro: String? = null
        var contentSpecTag: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options; skipName and skipValue
                    // drop the whole pair, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id fails here through unexpectedNull, which reports the
                    // field and the reader's path; a missing id is caught after the loop instead.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                // Optional dates accept JSON null and leave the local null.
                1 -> createdDate = nullableDateAdapter.fromJson(reader)
                2 -> modifiedDate = nullableDateAdapter.fromJson(reader)
                3 -> {
                    // Same rule as id: a JSON null fails here and a missing key fails at
                    // construction, while an empty array is accepted.
                    sources =
                        listOfSourceJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sources",
                            "sources",
                            reader
                        )
                }
                4 -> author = nullableStringAdapter.fromJson(reader)
                5 -> authorUid = nullableStringAdapter.fromJson(reader)
                6 -> title = nullableStringAdapter.fromJson(reader)
                7 -> link = nullableStringAdapter.fromJson(reader)
                // The JSON key is descr; only the local variable is called description.
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> media = nullableStringAdapter.fromJson(reader)
                10 -> content = nullableStringAdapter.fromJson(reader)
                11 -> meta = nullableStringAdapter.fromJson(reader)
                12 -> tags = nullableListOfStringAdapter.fromJson(reader)
                13 -> numLikes = nullableIntAdapter.fromJson(reader)
                14 -> numComments = nullableIntAdapter.fromJson(reader)
                15 -> liked = nullableBooleanAdapter.fromJson(reader)
                16 -> intro = nullableStringAdapter.fromJson(reader)
                17 -> contentSpecTag = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Runs after endObject. A required local that is still null means its key never appeared,
        // and missingProperty reports it.
        return ArticleByLinkResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            cdate = createdDate,
            mdate = modifiedDate,
            sources = sources
                ?: throw Util.missingProperty("sources", "sources", reader),
            author = author,
            authorUid = authorUid,
            title = title,
            link = link,
            descr = description,
            media = media,
            content = content,
            meta = meta,
            tags = tags,
            numLikes = numLikes,
            numComments = numComments,
            liked = liked,
            intro = intro,
            contentSpecTag = contentSpecTag
        )
    }

    /**
     * Writes keys in the same order as options, each through the adapter used for reading it.
     * Nulls go through the writer's null handling, so whether null keys appear follows its
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleByLinkResponse?) {
        // A null response cannot be written as an object; callers who need null output must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cdate")
        nullableDateAdapter.toJson(writer, value_.cdate)
        writer.name("mdate")
        nullableDateAdapter.toJson(writer, value_.mdate)
        writer.name("sources")
        listOfSourceJsonAdapter.toJson(writer, value_.sources)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("authorUid")
        nullableStringAdapter.toJson(writer, value_.authorUid)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("descr")
        nullableStringAdapter.toJson(writer, value_.descr)
        writer.name("media")
        nullableStringAdapter.toJson(writer, value_.media)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("meta")
        nullableStringAdapter.toJson(writer, value_.meta)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("numLikes")
        nullableIntAdapter.toJson(writer, value_.numLikes)
        writer.name("numComments")
        nullableIntAdapter.toJson(writer, value_.numComments)
        writer.name("liked")
        nullableBooleanAdapter.toJson(writer, value_.liked)
        writer.name("intro")
        nullableStringAdapter.toJson(writer, value_.intro)
        writer.name("contentSpecTag")
        nullableStringAdapter.toJson(writer, value_.contentSpecTag)
        writer.endObject()
    }

    /**
     * Debug label only; 43 is just the builder's initial capacity.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("ArticleByLinkResponse")
            append(')')
        }
}
