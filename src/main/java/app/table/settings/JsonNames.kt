package app.table.settings

import app.json3.JsonMaps
import app.json3.JsonValue

/* JsonMaps under the names DispatchingInvoker reads it by (JsonValues). */

/** The raw value at a dotted path of [node]. */
fun JsonMaps.value(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): Any? = getAtPath(dot, node, fromCleaned)

/** The value at a dotted path of [node], to be converted by the caller. */
fun JsonMaps.node(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)
