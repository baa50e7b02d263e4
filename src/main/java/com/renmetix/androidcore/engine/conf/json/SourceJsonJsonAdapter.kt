/*
 * Converts SourceJson objects to and from JSON objects with seven keys, id, label, name, kind,
 * srckind, srctype and sort. fromJson reads each known key into a local variable and skips unknown
 * keys. It records in a bitmask which optional properties were absent, then builds the object
 * either directly or through a reflective constructor that applies defaults. toJson always writes
 * every key in a fixed order. The reflective constructor is looked up on first need and kept in
 * constructorRef for later calls.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SourceJson>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "label", "name", "kind", "srckind", "srctype", "sort",
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sort")

    /**
     * Volatile so other threads see the cached constructor; if two threads race, both look it up
     * and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SourceJson>? = null

    override fun fromJson(reader: JsonReader): SourceJson {
        var id: Long? = null
        var label: String? = null
        var name: String? = null
        var kind: String? = null
        var srckind: String? = null
        var srctype: String? = null
        var sort = 0
        // A set bit marks an optional property that was absent and keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here, while a missing id fails later at
                // construction with missingProperty.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // replaces the default rather than keeping it.
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    srckind = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    srctype = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // Unlike the string fields, sort cannot be null, so an explicit null throws
                    // even though the key may be omitted.
                    sort = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sort", "sort", reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used.
        if (mask == -127) {
            // -127 is -1 with bits 0x2 through 0x40 cleared, which is 0xFFFFFF81; only bit 0 is
            // left set.
            return SourceJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label,
                name = name,
                kind = kind,
                srckind = srckind,
                srctype = srctype,
                sort = sort,
            )
        } else {
            // The synthetic defaults constructor fills in the properties flagged in the mask.
            val localConstructor: Constructor<SourceJson> = this.constructorRef
                ?: SourceJson::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For example, input {"id":5,"label":"x"} leaves mask = -1 and ~0x2 = -3, so the
            // constructor uses defaults for name through sort; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                label,
                name,
                kind,
                srckind,
                srctype,
                sort,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SourceJson?) {
        // Null values are rejected; a nullSafe wrapper writes them instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value.kind)
        writer.name("srckind")
        nullableStringAdapter.toJson(writer, value.srckind)
        writer.name("srctype")
        nullableStringAdapter.toJson(writer, value.srctype)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.endObject()
    }

    /**
     * The text names the SourceJson type in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SourceJson)"
}
