/*
 * A base serializer that only decodes JSON wrapped as a single-key object. It moves that key into
 * a "type" field and hands the result to the wrapped serializer, whose descriptor it reuses.
 * Encoding is left to subclasses.
 */
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

abstract class JsonPolymorphicSerializer(tSerializer: KSerializer<Any>) : KSerializer<Any> {
    val valueSerializer: KSerializer<Any> = tSerializer

    override val descriptor: SerialDescriptor
        get() = valueSerializer.descriptor

    override fun deserialize(decoder: Decoder): Any {
        // Throws ClassCastException for any decoder other than a JSON one.
        decoder as JsonDecoder
        val element: JsonElement = decoder.decodeJsonElement()
        val serial = decoder.json
        // Unwraps {"<key>": {...}} into {..., "type": "<key>"}
        val updatedJson = if (element is JsonObject) {
            val firstKey = element.keys.firstOrNull()
            // Keys after the first are ignored, and an empty object fails this cast. For example,
            // {"video": {"id": 1}} becomes {"id": 1, "type": "video"}. Any existing "type" field
            // is overwritten.
            val firstValue = element[firstKey] as JsonObject
            val typeElement = if (firstKey == null) JsonNull else JsonPrimitive(firstKey)
            JsonObject(firstValue + Pair("type", typeElement))
        } else element
        return serial.decodeFromJsonElement(valueSerializer, updatedJson)
    }
}
