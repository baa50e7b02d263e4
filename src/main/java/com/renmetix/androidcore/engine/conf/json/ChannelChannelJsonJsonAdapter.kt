/*
 * Reads and writes ChannelChannelJson as a JSON object with Moshi. Each key is matched against a
 * fixed name list and parsed into a nullable local. Only child must be present and non-null before
 * the object is built.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelChannelJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ChannelChannelJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("parent", "child", "sort"))

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "parent")

	/**
	 * child uses the primitive long adapter because the property is non-null, while parent and
	 * sort use boxed adapters so that a JSON null maps to a Kotlin null.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
			"child")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sort")

	override fun fromJson(reader: JsonReader): ChannelChannelJson {
		var parent: Long? = null
		var child: Long? = null
		var sort: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// -1 means an unrecognized key, which is skipped along with its value; matched keys
			// assign by index, so a repeated key keeps its last value.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> parent = nullableLongAdapter.fromJson(reader)
				1 -> child = longAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("child", "child", reader)
				2 -> sort = nullableIntAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		// For example, {"child":5} gives parent=null, child=5, sort=null, while {"parent":1}
		// throws because child is missing.
		return ChannelChannelJson(
				parent = parent,
				child = child ?: throw Util.missingProperty("child", "child", reader),
				sort = sort
			)
	}

	override fun toJson(writer: JsonWriter, value_: ChannelChannelJson?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// All three names are written in a fixed order no matter which keys the input had.
		writer.beginObject()
		writer.name("parent")
		nullableLongAdapter.toJson(writer, value_.parent)
		writer.name("child")
		longAdapter.toJson(writer, value_.child)
		writer.name("sort")
		nullableIntAdapter.toJson(writer, value_.sort)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ChannelChannelJson)".toString()
}
