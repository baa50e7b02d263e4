/*
 * Checks that the CALENDAR factory builds a distinct object on each call, and that the JSON_MAP
 * adapter reads a JSON object into a map with its numbers as doubles.
 */
package app.search2

import Ba.UncheckedJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class DefaultProviderTest {
    @Test
    fun calendarIsFreshOnEveryCallAndJsonMapReadsAnObjectIntoAMap() {
        assertNotSame(DefaultProvider.CALENDAR.invoke(), DefaultProvider.CALENDAR.invoke())
        val adapter = DefaultProvider.JSON_MAP.invoke() as UncheckedJsonAdapter<*>
        assertEquals(mapOf("q" to "news", "rows" to 10.0), adapter.readValue("""{"q":"news","rows":10}"""))
    }
}
