/*
 * Reads and writes LogoutRequestBody as a JSON object with one redirectUrl key, handing the string
 * value to Moshi's String adapter. fromJson skips unknown keys and fails when redirectUrl is null
 * or absent. toJson refuses a null body.
 */
package com.renmetix.androidcore.authentication.internal.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class LogoutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequestBody>() {
    /**
     * selectName returns 0 for redirectUrl and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    public override fun toString(): String = "GeneratedJsonAdapter(LogoutRequestBody)"

    public override fun fromJson(reader: JsonReader): LogoutRequestBody {
        var redirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while a missing key fails at construction
                // below. If the key repeats, the last value wins.
                0 -> redirectUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl",
                    "redirectUrl", reader)
            }
        }
        reader.endObject()
        return LogoutRequestBody(
            redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LogoutRequestBody?) {
        // A null body must go through nullSafe(), which writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectUrl")
        this.stringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }
}
