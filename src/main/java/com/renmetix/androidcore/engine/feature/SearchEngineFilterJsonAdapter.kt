/*
 * Converts a SearchEngineFilter to and from a JSON object. fromJson stores each field as it meets
 * it, and mask tracks which defaulted constructor parameters were given. key and options are
 * required, label may be null, and multiSelect may be absent. When every defaulted parameter was
 * given, it calls the primary constructor. Otherwise it looks up, by reflection, the constructor
 * that takes the mask, and that constructor applies the declared defaults for the bits still set.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchEngineFilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchEngineFilter>() {
    /**
     * Caches the reflective constructor lookup; Volatile makes a stored constructor visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEngineFilter>? = null

    /**
     * selectName returns the index into this list, and fromJson maps 0 to key, 1 to label, 2 to
     * multiSelect and 3 to options, so the order must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "multiSelect", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "multiSelect")

    private val listOfSearchEngineFilterOptionAdapter: JsonAdapter<List<SearchEngineFilterOption>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                SearchEngineFilterOption::class.java), emptySet(), "options")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchEngineFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchEngineFilter {
        var key: String? = null
        var label: String? = null
        // Starts at false, the same as the declared default of the multiSelect parameter.
        var multiSelect: Boolean? = false
        var options_: List<SearchEngineFilterOption>? = null
        // All bits set means every parameter takes its default; bit 2 (value 4) is multiSelect,
        // the third constructor parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)
                // A missing label and an explicit null label both leave null, which the nullable
                // field accepts.
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> {
                    multiSelect = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("multiSelect", "multiSelect", reader)
                    // multiSelect was given, so its default bit is cleared
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> options_ = listOfSearchEngineFilterOptionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("options_", "options", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so it holds exactly when multiSelect was read
        // and no default is needed.
        if (mask == 0xfffffffb.toInt()) {
            return SearchEngineFilter(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                label = label,
                multiSelect = multiSelect as Boolean,
                options = options_ ?: throw Util.missingProperty("options_", "options", reader)
            )
        } else {
            // Missing values fall back to the constructor defaults
            val localConstructor: Constructor<SearchEngineFilter> = this.constructorRef
                ?: SearchEngineFilter::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask tells this constructor which arguments to replace with their defaults, and the
            // trailing null fills its marker parameter.
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                label,
                multiSelect,
                options_ ?: throw Util.missingProperty("options_", "options", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchEngineFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        // label is written even when null, through the nullable adapter, so the writer's null
        // handling decides how it appears.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("multiSelect")
        booleanAdapter.toJson(writer, value.multiSelect)
        writer.name("options")
        listOfSearchEngineFilterOptionAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
