/*
 * Converts SearchEngineFilterOption to and from a JSON object with the members key and label.
 * fromJson walks the object's members and matches each name against the options table. Each value
 * goes to a String adapter taken from the given Moshi, and unknown members are skipped. toJson
 * writes both names in a fixed order.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SearchEngineFilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEngineFilterOption>() {
    /**
     * The index of each name is the branch selected in fromJson: key is 0, label is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): SearchEngineFilterOption {
        var key: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with the value JSON null fails here with unexpectedNull.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails with missingProperty. A label that is absent or null
        // simply stays null.
        return SearchEngineFilterOption(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                label = label
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEngineFilterOption?) {
        if (value == null) {
            // A null value is rejected, so a null option must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngineFilterOption)"
}
