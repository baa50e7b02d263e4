/*
 * Reads and writes MagazineConfiguration, whose constructor has defaults. Reading stores each
 * value at its options index in an array and clears that index's bit in a mask, then calls the
 * class's Kotlin defaults constructor through reflection, which applies a default only where the
 * bit is still set. Writing emits all ten keys in a fixed order.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagazineConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineConfiguration>() {
    /**
     * The index of each name is the bit of mask0 that is cleared once its value is read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("magazineId", "apiKey",
        "loginUrl", "baseUrl", "proxyUrl", "socialUrl", "socketUrl", "discoveryUrl", "platform",
        "discoveryServiceResponse")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "magazineId")

    private val nullableMapAdapter: JsonAdapter<Map<*, *>?> =
        moshi.adapter(Map::class.java, emptySet(), "discoveryServiceResponse")

    /**
     * The reflective constructor lookup is cached after the first read; Volatile makes the cached
     * reference visible across threads, and threads that race simply look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MagazineConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagazineConfiguration)"

    override fun fromJson(reader: JsonReader): MagazineConfiguration {
        // Slot i holds the value for options index i and is passed positionally, so options must
        // list the keys in the order of MagazineConfiguration's constructor parameters.
        val values = arrayOfNulls<Any?>(10)
        // An absent key keeps its bit set, so the declared default is used for it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only discoveryServiceResponse, index 9, is read as a map; every other index is a
                // string.
                9 -> {
                    values[index] = nullableMapAdapter.fromJson(reader)
                    // Example: reading only magazineId (index 0) clears bit 0, leaving mask0 at
                    // -2, so magazineId takes the read value and the other nine take their
                    // defaults. A key given as JSON null still clears its bit, so it becomes null
                    // rather than its default.
                    mask0 = mask0 and (1 shl index).inv()
                }
                else -> {
                    values[index] = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl index).inv()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<MagazineConfiguration> = constructorRef
            ?: MagazineConfiguration::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(*values, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MagazineConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magazineId")
        nullableStringAdapter.toJson(writer, value_.magazineId)
        writer.name("apiKey")
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.name("loginUrl")
        nullableStringAdapter.toJson(writer, value_.loginUrl)
        writer.name("baseUrl")
        nullableStringAdapter.toJson(writer, value_.baseUrl)
        writer.name("proxyUrl")
        nullableStringAdapter.toJson(writer, value_.proxyUrl)
        writer.name("socialUrl")
        nullableStringAdapter.toJson(writer, value_.socialUrl)
        writer.name("socketUrl")
        nullableStringAdapter.toJson(writer, value_.socketUrl)
        writer.name("discoveryUrl")
        nullableStringAdapter.toJson(writer, value_.discoveryUrl)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("discoveryServiceResponse")
        nullableMapAdapter.toJson(writer, value_.discoveryServiceResponse)
        writer.endObject()
    }
}
