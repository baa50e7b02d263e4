/*
 * Reads and writes a SearchEngine as a JSON object with key, label, type and filters, using an
 * adapter from the given Moshi for each field. fromJson collects the fields into locals and
 * records in mask1 whether filters appeared. If it appeared, the primary constructor is called.
 * Otherwise a reflective constructor that takes a mask and a marker lets SearchEngine supply its
 * own filters value. The reflective constructor is looked up once and kept in constructorRef for
 * later calls.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchEngineJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEngine>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "type", "filters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val searchEngineResultsTypeAdapter: JsonAdapter<SearchEngineResultsType> =
            moshi.adapter(SearchEngineResultsType::class.java, emptySet(), "type")

    private val nullableListOfSearchEngineFilterAdapter: JsonAdapter<List<SearchEngineFilter>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchEngineFilter::class.java), emptySet(), "filters")

    /**
     * Volatile makes a constructor stored by one thread visible to others. Two racing threads each
     * perform the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEngine>? = null
    override fun fromJson(reader: JsonReader): SearchEngine {
        var key: String? = null
        var label: String? = null
        var type: SearchEngineResultsType? = null
        var filters: List<SearchEngineFilter>? = null
        // Starts with every bit set (-1). Bit 3, value 8, stands for the fourth constructor
        // parameter, filters.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                // A null type fails at once with unexpectedNull. A missing type is caught only
                // after the object ends.
                2 -> type = searchEngineResultsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> {
                    filters = nullableListOfSearchEngineFilterAdapter.fromJson(reader)
                    // -1 and -9 gives -9, clearing only bit 3. This happens even when filters is
                    // JSON null, so an explicit null is passed on rather than replaced by the
                    // default.
                    mask1 = mask1 and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 means filters was present, so every value is known and no default is needed.
        if (mask1 == -9) {
            return SearchEngine(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    label = label,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    filters = filters
            )
        } else {
            // "filters" was absent: let the synthetic defaults constructor fill it in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchEngine> = this.constructorRef ?: SearchEngine::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    SearchEngineResultsType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }
            // Arguments follow the looked-up parameter types: the four fields, mask1 still -1, and
            // null in the marker slot. Key and type are checked in the same order as in the other
            // branch.
            return localConstructor.newInstance(
                    key ?: throw Util.missingProperty("key", "key", reader),
                    label,
                    type
                    ?: throw Util.missingProperty("type", "type", reader),
                    filters,
                    mask1,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchEngine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in a fixed order, whatever their values.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("type")
        searchEngineResultsTypeAdapter.toJson(writer, value.type)
        writer.name("filters")
        nullableListOfSearchEngineFilterAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngine)"
}
