@file:JvmName("JsonValueAt")

package json

import app.json3.JsonMaps
import app.json3.JsonValue

/** The value at a dotted path of a JSON map (JsonMaps.valueAtPath), under the name that the media items call. */
fun valueAt(path: String, node: Map<String, Any?>, fromCleaned: Boolean): JsonValue =
    JsonMaps.valueAtPath(path, node, fromCleaned)
