/*
 * Converts between JSON objects and SearchRequestBody using Moshi, with one sub-adapter per value
 * type built once in the constructor from the supplied Moshi instance. fromJson walks the object's
 * keys by their index in options and records in a bitmask which defaultable properties were read.
 * It then calls either the primary constructor or the synthetic one that fills in defaults, whose
 * reflective lookup is cached in constructorRef. toJson writes all ten keys in a fixed order,
 * mapping properties such as sourceList and channels back to their JSON keys.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor
import java.util.Date

/**
 * JsonAdapter for [SearchRequestBody].
 */
public class SearchRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<SearchRequestBody>() {
    /**
     * selectName returns a key's position in this list, or -1 when it does not match, so this
     * order must stay aligned with the when branches in fromJson; for example, "channels" is index
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourcelist",
        "taglist", "q", "tag", "start", "rows", "channels", "since", "until", "engines")

    /**
     * One Int adapter serves sourcelist, taglist, start and rows; the trailing name only labels
     * lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "sourcelist")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "q")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "since")

    private val nullableMapOfStringSearchEngineRequestBodyAdapter: JsonAdapter<Map<String,
            SearchEngineRequestBody>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
        String::class.java, SearchEngineRequestBody::class.java), emptySet(),
        "engines")

    // Cached synthetic constructor that fills in defaults for absent properties.
    @Volatile
    private var constructorRef: Constructor<SearchRequestBody>? = null

    public override fun fromJson(reader: JsonReader): SearchRequestBody {
        // The zeros are placeholders: when a key is absent its mask bit stays set, and the
        // constructor uses the class default instead of this value.
        var sourcelist: Int? = 0
        var taglist: Int? = 0
        var start: Int? = 0
        var rows: Int? = 0
        reader.beginObject()
        // Starts with every bit set; each defaultable property clears its own bit when read, from
        // bit 0 for sourcelist to bit 9 for engines, and bit 2 (q) is never cleared.
        var mask0 = -1
        var q: String? = null
        var tag: String? = null
        var chans: String? = null
        var since: Date? = null
        var until: Date? = null
        var engines: Map<String, SearchEngineRequestBody>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null Int fails here rather than falling
                    // back to the default.
                    sourcelist =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourcelist",
                            "sourcelist", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    taglist = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taglist",
                        "taglist", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // q has no mask bit, so it is simply null whenever the key is absent.
                2 -> q = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    // A present tag clears its bit even when its value is null, so an explicit
                    // null is passed through instead of the default.
                    tag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    start = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                        "start", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    rows = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows",
                        "rows", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    chans = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    since = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    until = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    engines =
                        this.nullableMapOfStringSearchEngineRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc04 is -1 with bits 0, 1 and 3 to 9 cleared, meaning all nine defaultable keys
        // were read. For example, a body with only q and rows leaves mask0 at 0xffffffdf, so the
        // reflective path runs instead.
        if (mask0 == 0xfffffc04.toInt()) {
            // All properties with defaults were present.
            return SearchRequestBody(sourcelist as Int, taglist as Int, q, tag, start as Int,
                rows as Int, chans, since, until, engines)
        } else {
            // The synthetic constructor takes the ten values, the mask and a marker; two threads
            // racing here may both look it up, and each stores an equivalent constructor.
            val localConstructor: Constructor<SearchRequestBody> = this.constructorRef
                ?: SearchRequestBody::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Date::class.java, Date::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace with defaults, so the
            // placeholder zeros and nulls are ignored for those arguments.
            return localConstructor.newInstance(sourcelist, taglist, q, tag, start, rows, chans,
                since, until, engines, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourcelist")
        this.intAdapter.toJson(writer, value_.sourceList)
        writer.name("taglist")
        this.intAdapter.toJson(writer, value_.tagList)
        writer.name("q")
        this.nullableStringAdapter.toJson(writer, value_.query)
        writer.name("tag")
        this.nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("start")
        this.intAdapter.toJson(writer, value_.start)
        writer.name("rows")
        this.intAdapter.toJson(writer, value_.rows)
        writer.name("channels")
        this.nullableStringAdapter.toJson(writer, value_.channels)
        writer.name("since")
        this.nullableDateAdapter.toJson(writer, value_.since)
        writer.name("until")
        this.nullableDateAdapter.toJson(writer, value_.until)
        writer.name("engines")
        this.nullableMapOfStringSearchEngineRequestBodyAdapter.toJson(writer, value_.engines)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the built string and is used as the initial capacity.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchRequestBody").append(')')
    }
}
