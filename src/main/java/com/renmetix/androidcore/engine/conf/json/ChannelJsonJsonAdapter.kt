/*
 * Converts ChannelJson objects to and from JSON with Moshi, filling unset properties with the
 * class's own defaults. fromJson reads keys into nullable locals and records in an int mask which
 * defaulted properties were present. If all of them were, it calls the primary constructor
 * directly. Otherwise it calls a reflected constructor that takes the mask and substitutes
 * defaults for the missing ones. That constructor is looked up once and kept in constructorRef,
 * and toJson writes all ten properties in a fixed order.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelJson>() {
    /**
     * Each name's array position is both the index selectName returns and the case number in
     * fromJson; mask bits 3 and 6 to 9 follow the same positions, so reordering breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "sort", "name", "label", "channeltype",
            "channelinfo", "sources", "language", "tags", "user_sort"))

    /**
     * Each delegate is built once per adapter instance; nullableStringAdapter serves name, label,
     * channeltype, channelinfo and language, and nullableIntAdapter serves both sort and
     * user_sort.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sort")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * sources is read as a list of string-keyed maps whose values take the types Moshi's generic
     * reading gives them, such as Double for JSON numbers.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any?>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
            "sources")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): ChannelJson {
        var id: Long? = null
        var sort: Int? = null
        var label: String? = null
        var name: String? = null
        var channeltype: String? = null
        var channelinfo: String? = null
        var sources: List<Map<String, Any?>>? = null
        var language: String? = null
        var tags: List<String>? = null
        var user_sort: Int? = null

        // Bits cleared here mark defaulted parameters that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a key that appears
            // twice keeps its last value, and for a defaulted field its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id is the only required field: a null id fails here, and an absent id fails when
                // the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sort = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                // Clearing bit 3 records that label was present, even when its value was null, so
                // the constructor will not replace it with the default.
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> channeltype = nullableStringAdapter.fromJson(reader)
                5 -> channelinfo = nullableStringAdapter.fromJson(reader)
                6 -> {
                    sources = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    user_sort = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

            }
        }
        reader.endObject()
        // 0xfffffc37 is -1 with bits 3, 6, 7, 8 and 9 cleared (0x3c8 removed). Reaching it means
        // every defaulted property appeared in the JSON, so no default is needed and the primary
        // constructor is called directly.
        return if (mask0 == 0xfffffc37.toInt()) {
            ChannelJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sort = sort,
                name = name,
                label = label,
                channeltype = channeltype,
                channelinfo = channelinfo,
                sources = sources,
                language = language,
                tags = tags,
                user_sort = user_sort
            )
        } else {
            // For example, {"id":4,"label":"x"} leaves mask0 = 0xfffffff7. Bits 6 to 9 stay set,
            // so sources, language, tags and user_sort take their defaults through the mask-taking
            // constructor. That constructor is found by its exact parameter types (the ten fields,
            // then an int mask and a marker type) and is cached after the first lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChannelJson> = this.constructorRef ?:
            ChannelJson::class.java.getDeclaredConstructor(
                Long::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java,
                String::class.java, List::class.java,
                String::class.java, List::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter order; the trailing null fills the
            // marker slot, and mask0 decides which of the given values are replaced.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                sort,
                 name,
                 label,
                channeltype,
                 channelinfo,
                 sources,
                    language,
                     tags,
                user_sort,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null ChannelJson instead of writing null; the nullSafe() wrapper handles that
     * case.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written even when their value is null. Whether those pairs are emitted depends
        // on the writer's serializeNulls setting. If they are left out, reading the output back
        // takes the reflected-constructor path and yields the same null values.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("sort")
        nullableIntAdapter.toJson(writer, value_.sort)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("channeltype")
        nullableStringAdapter.toJson(writer, value_.channeltype)
        writer.name("channelinfo")
        nullableStringAdapter.toJson(writer, value_.channelinfo)
        writer.name("sources")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.sources)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("user_sort")
        nullableIntAdapter.toJson(writer, value_.user_sort)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelJson)".toString()

    /**
     * Marked volatile so that a constructor stored by one thread is seen by the others; if several
     * threads make their first call at once, each may do the lookup, which only repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelJson>? = null
}
