package app.poll

import app.json3.JsonMaps
import app.json3.JsonValue

/** The value at [path] in one of the poll's JSON maps (an answer), as PollBlock reads it. */
internal fun Map<*, *>.valueAtPath(path: String): JsonValue = JsonMaps.valueAtPath(path, this, true)

/** The value as [T], or null when it is absent or of another type. */
internal inline fun <reified T : Any> JsonValue.cast(): T? = castTo<T>()
