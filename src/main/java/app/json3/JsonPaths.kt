package app.json3

/** [JsonMaps.valueAtPath] for callers that hold a map of any keys. */
@Suppress("UNCHECKED_CAST")
fun valueAtPath(dot: String, node: Map<*, *>, fromCleaned: Boolean): JsonValue =
    JsonMaps.valueAtPath(dot, node as Map<String, Any?>, fromCleaned)

/** [JsonMaps.valueAt] on the map itself. */
@Suppress("UNCHECKED_CAST")
fun Map<*, *>.valueAt(dot: String): JsonValue = JsonMaps.valueAt(dot, this as Map<String, Any?>)
