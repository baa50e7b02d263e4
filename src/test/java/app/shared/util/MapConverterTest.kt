/*
 * Checks that MapConverter writes maps as compact JSON and reads numbers back as doubles. It also
 * checks that parseMap gives null both for a JSON array and for malformed text.
 */
package app.shared.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MapConverterTest {
    @Test
    fun mapsGoToJsonAndBackAndTextThatIsNoObjectGivesNull() {
        val json = MapConverter.toJson(mapOf("a" to listOf(1, 2), "b" to "x"))
        assertEquals("{\"a\":[1,2],\"b\":\"x\"}", json)
        assertEquals(mapOf("a" to listOf(1.0, 2.0), "b" to "x"), MapConverter.parse(json))
        assertNull(MapConverter.parseMap("[1, 2]"))
        assertNull(MapConverter.parseMap("{broken"))
    }
}
