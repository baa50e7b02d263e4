package json

import app.json3.JsonMaps
import app.json3.JsonValue
import java.lang.reflect.Type

/** The JSON map helpers (app.json3.JsonMaps) under the name the insert factory uses. */
object Json {
    /** The JSON object type: a map of strings to values. */
    @JvmField
    val mapType: Type = JsonMaps.mapType

    /** The value at a dotted path of a JSON map. */
    @JvmStatic
    fun path(path: String, node: Map<*, *>, fromCleaned: Boolean): JsonValue =
        JsonMaps.valueAtPath(path, node as Map<out Any?, Any?>, fromCleaned)
}
