/*
 * Reads and writes a MessengerFileUploadConfiguration as a JSON object with two required fields.
 * fromJson walks the object once and matches each name by its index in options. It hands the value
 * to the list or double adapter and builds the data class only after endObject. toJson writes both
 * fields in a fixed order.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessengerFileUploadConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessengerFileUploadConfiguration>() {
    /**
     * selectName returns the position in this list, so the order must match fromJson's when: index
     * 0 is allowedMimeTypes and 1 is maxFileSize.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowedMimeTypes", "maxFileSize")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                emptySet(), "allowedMimeTypes")

    /**
     * A JSON integer such as 10 still reads as 10.0 here, since this adapter is for a primitive
     * double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "maxFileSize")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("MessengerFileUploadConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): MessengerFileUploadConfiguration {
        var allowedMimeTypes: List<String>? = null
        var maxFileSize: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once instead of leaving the field unset; a
                // repeated name overwrites the earlier value.
                0 -> allowedMimeTypes = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("allowedMimeTypes", "allowedMimeTypes", reader)
                1 -> maxFileSize = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxFileSize", "maxFileSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so a name that never appeared fails here, with the reader's
        // path in the error.
        return MessengerFileUploadConfiguration(
            allowedMimeTypes = allowedMimeTypes ?: throw Util.missingProperty("allowedMimeTypes",
                    "allowedMimeTypes", reader),
            maxFileSize = maxFileSize ?: throw Util.missingProperty("maxFileSize", "maxFileSize",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MessengerFileUploadConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowedMimeTypes")
        listOfStringAdapter.toJson(writer, value.allowedMimeTypes)
        writer.name("maxFileSize")
        doubleAdapter.toJson(writer, value.maxFileSize)
        writer.endObject()
    }
}
