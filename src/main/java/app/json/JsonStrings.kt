package app.json

import app.json3.JsonCodec
import app.json3.JsonMaps

/**
 * JSON text for the values that entities and preferences keep as strings (a conversation's
 * properties and members, a reply's message, detected activities), through the app's one Moshi.
 */
object JsonStrings {
    private val mapAdapter get() = JsonCodec.instance().moshi.adapter<Map<String, Any?>>(JsonMaps.mapType)

    @JvmStatic
    fun toJson(value: Any?): String = JsonCodec.encode(value)

    @JvmStatic
    fun fromMap(map: Map<*, *>): String = toJson(map)

    @JvmStatic
    fun fromList(list: List<*>): String = toJson(list)

    /** The JSON object in [json]; null when the text is no JSON object. */
    @JvmStatic
    fun toMap(json: String): Map<String, Any?>? = runCatching { mapAdapter.fromJson(json) }.getOrNull()

    /** toMap under the name the activity reader uses. */
    @JvmStatic
    fun parseMap(json: String): Map<String, Any?>? = toMap(json)
}
