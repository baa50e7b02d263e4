/*
 * Checks that decoding through JsonPolymorphicSerializer unwraps a keyed object and uses its key
 * as the type.
 */
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonPolymorphicSerializerTest {
    @Suppress("UNCHECKED_CAST")
    private val serializer = object : JsonPolymorphicSerializer(JsonObject.serializer() as KSerializer<Any>) {
        override fun serialize(encoder: Encoder, value: Any) = valueSerializer.serialize(encoder, value)
    }

    @Test
    fun theWrappingKeyBecomesTheTypeOfTheInnerObject() {
        // Of the two wrapping keys, only the image object comes back, and its own type "old" is
        // overwritten by the key "image".
        assertEquals(
            Json.parseToJsonElement("""{"url":"a","type":"image"}"""),
            Json.decodeFromString(serializer, """{"image":{"url":"a","type":"old"},"video":{}}""")
        )
    }
}
