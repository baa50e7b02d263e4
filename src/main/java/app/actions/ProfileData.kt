package app.actions

import app.json3.JsonMaps
import app.json3.JsonValue
import java.util.Calendar
import java.util.Date
import java.util.SortedMap

/** The value at a dotted path of a profile's data, such as "preferences.email". */
fun Map<String, Any?>.valueAtPath(path: String): JsonValue = JsonMaps.valueAtPath(path, this, true)

/** Whether a non-null value stands at a dotted path of a profile's data. */
fun Map<String, Any?>.hasPath(path: String): Boolean = JsonMaps.hasPath(path, this)

/** The text, or null when it is null or empty. */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/** Whether both dates fall on the same calendar day in the device's time zone. */
fun Date.isSameDay(other: Date): Boolean {
    val a = Calendar.getInstance().apply { time = this@isSameDay }
    val b = Calendar.getInstance().apply { time = other }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** A copy whose keys, and those of every nested map, are in sorted order. */
val Map<String, Any?>.sortedCopy: SortedMap<String, Any?>
    get() = mapValues { (_, value) ->
        @Suppress("UNCHECKED_CAST")
        if (value is Map<*, *>) (value as Map<String, Any?>).sortedCopy else value
    }.toSortedMap()
