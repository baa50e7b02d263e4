/*
 * Reads and writes UrlMetaEntity as a JSON object with the keys url, indices and type. Each value
 * is handled by an adapter that Moshi supplies when this adapter is constructed. fromJson collects
 * whichever known keys appear, in any order. If type was read, it builds the entity directly. If
 * not, it uses the constructor that Kotlin provides for default arguments, so the class's default
 * type of URL is used. toJson always writes all three keys.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrlMetaEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UrlMetaEntity>() {
    /**
     * selectName returns a name's position in this list: 0 for url, 1 for indices, 2 for type. The
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "indices", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "indices")

    private val contentTextMetaEntityTypeAdapter: JsonAdapter<ContentTextMetaEntityType> = moshi.adapter(ContentTextMetaEntityType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<UrlMetaEntity>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(UrlMetaEntity)") }

    override fun fromJson(reader: JsonReader): UrlMetaEntity {
        reader.beginObject()
        var url: String? = null
        var indices: List<Int>? = null
        var type: ContentTextMetaEntityType? = null
        // Each set bit marks a constructor parameter that should take its default value. The value
        // starts at -1, meaning every bit is set, and only bit 2 (type) is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values. For example, an
                    // extra "id" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value replaces the earlier one.
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    indices = listOfIntAdapter.fromJson(reader)
                    if (indices == null) {
                        throw Util.unexpectedNull("indices", "indices", reader)
                    }
                }
                2 -> {
                    type = contentTextMetaEntityTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // -5 is -1 with bit 2 cleared (-1 and not 4). It tells the code below that
                    // type was supplied.
                    mask = -5
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask == -5) {
            // Even on this path, a missing url or indices still throws missingProperty.
            return UrlMetaEntity(
                    url = url ?: throw Util.missingProperty("url", "url", reader),
                    indices = indices ?: throw Util.missingProperty("indices", "indices", reader),
                    type = type as ContentTextMetaEntityType
            )
        }
        // Example: for {"url":"u","indices":[0,4]}, the mask stays -1. The constructor is called
        // with type null and mask -1, and the entity gets type URL.
        val localConstructor: Constructor<UrlMetaEntity>? = constructorRef
        return if (localConstructor == null) {
            // The parameters are the three properties, then the int mask, then the marker type.
            // The trailing null passed to newInstance fills the marker.
            val constructor: Constructor<UrlMetaEntity> = UrlMetaEntity::class.java.getDeclaredConstructor(String::class.java, List::class.java, ContentTextMetaEntityType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            localConstructor
        }.newInstance(url ?: throw Util.missingProperty("url", "url", reader),
                indices ?: throw Util.missingProperty("indices", "indices", reader),
                type,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: UrlMetaEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and type is written even when it has its default
        // value.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("indices")
        listOfIntAdapter.toJson(writer, value.indices)
        writer.name("type")
        contentTextMetaEntityTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
