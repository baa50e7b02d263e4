/*
 * Converts SearchEnginesConfiguration to and from a JSON object whose one recognized member is
 * engines. That member is read as a list of SearchEngine through the list adapter Moshi builds for
 * that element type. Other members are skipped.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SearchEnginesConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEnginesConfiguration>() {
    /**
     * Only one name is listed, so selectName yields 0 for engines and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("engines")
    private val listOfSearchEngineAdapter: JsonAdapter<List<SearchEngine>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchEngine::class.java), emptySet(), "engines")
    override fun fromJson(reader: JsonReader): SearchEnginesConfiguration {
        var engines: List<SearchEngine>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // engines set to JSON null fails here with unexpectedNull.
                0 -> engines =
                        listOfSearchEngineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("engines", "engines", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // engines that never appeared fails with missingProperty. A configuration is therefore
        // never built without a list, though an empty list is accepted.
        return SearchEnginesConfiguration(engines = engines ?: throw Util.missingProperty("engines", "engines", reader))
    }

    override fun toJson(writer: JsonWriter, value: SearchEnginesConfiguration?) {
        // A null configuration is rejected, so a nullable one must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("engines")
        listOfSearchEngineAdapter.toJson(writer, value.engines)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEnginesConfiguration)"
}
