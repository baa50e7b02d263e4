package app.dates

import java.util.Calendar
import java.util.Date

/**
 * Whether both dates fall on the same calendar day (same year and day of the year) in the
 * default time zone, as StyleResolver.isToday compares a date with now.
 */
fun isSameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
        a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
