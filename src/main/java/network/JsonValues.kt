package network

import app.json3.JsonValue
import app.json3.valueAtPath

/** The value at a dotted path of a JSON map, as valueAtPath reads it; no map gives no value. */
fun jsonValue(dot: String, node: Map<*, *>?, fromCleaned: Boolean): JsonValue =
    if (node == null) JsonValue(null) else valueAtPath(dot, node, fromCleaned)
