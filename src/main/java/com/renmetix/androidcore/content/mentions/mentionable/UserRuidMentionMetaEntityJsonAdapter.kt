/*
 * Converts UserRuidMentionMetaEntity to and from a JSON object with keys "ruid", "indices" and
 * "type", handing each value to an adapter taken from the Moshi instance at construction. fromJson
 * gathers fields into locals and uses a bit mask to record whether "type" was seen. It then calls
 * either the plain constructor or a reflective one that lets the class supply its default for
 * "type". toJson writes all three keys in a fixed order.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRuidMentionMetaEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRuidMentionMetaEntity>() {
    /**
     * The position of each name here is the index that selectName returns below (0 ruid, 1
     * indices, 2 type), so reordering this list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ruid", "indices", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ruid")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "indices")

    private val contentTextMetaEntityTypeAdapter:
      JsonAdapter<ContentTextMetaEntityType> =
        moshi.adapter(ContentTextMetaEntityType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<UserRuidMentionMetaEntity>? = null

    override fun fromJson(reader: JsonReader): UserRuidMentionMetaEntity {
        var ruid: String? = null
        var indices: List<Int>? = null
        var type: ContentTextMetaEntityType? = null
        // Every bit starts set, meaning every parameter takes its default; only bit 2 (value 4),
        // which belongs to "type", is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and an explicit JSON null for any
            // known key throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> ruid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruid",
                    "ruid", reader)

                1 -> indices = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "indices", "indices", reader)

                2 -> {
                    type = contentTextMetaEntityTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                    // Clear the default-value bit of the "type" parameter.
                    mask0 = mask0 and -0x5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bit 4 from -1 gives -5, so this holds exactly when "type" was read, which keeps
        // the type!! below from failing.
        if (mask0 == -5) {
            return UserRuidMentionMetaEntity(
                ruid ?: throw Util.missingProperty("ruid", "ruid", reader),
                indices ?: throw Util.missingProperty("indices", "indices", reader),
                type!!
            )
        } else {
            // Reached only when "type" was absent. The extra Int mask and marker arguments make
            // this constructor use the class's default for type, which is therefore passed as
            // null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserRuidMentionMetaEntity> =
            this.constructorRef ?: UserRuidMentionMetaEntity::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, ContentTextMetaEntityType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                ruid ?: throw Util.missingProperty("ruid", "ruid", reader),
                indices ?: throw Util.missingProperty("indices", "indices", reader),
                type, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserRuidMentionMetaEntity?) {
        if (value_ == null) {
            // Null cannot be written by this adapter; wrapping it with nullSafe handles null
            // before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ruid")
        stringAdapter.toJson(writer, value_.ruid)
        writer.name("indices")
        listOfIntAdapter.toJson(writer, value_.indices)
        writer.name("type")
        contentTextMetaEntityTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRuidMentionMetaEntity)"
}
