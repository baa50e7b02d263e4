/*
 * Checks JsonMaps path lookups, casts and merges, and JsonValue decoding, over plain Kotlin maps.
 */
package app.json3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonMapsTest {
    /**
     * Holds both a nested "latest" map and a flat key literally named "latest.commentId", so the
     * two lookup modes give different answers.
     */
    private val node: Map<String, Any?> = mapOf("id" to "7", "latest" to mapOf("commentId" to 42.0), "latest.commentId" to "flat")

    @Test
    fun aDottedPathWalksIntoNestedMapsUnlessTheLookupIsDirect() {
        // With true the path is split on dots and walks into "latest"; with false the whole string
        // is one key, giving "flat".
        assertEquals(42.0, JsonMaps.valueAtPath("latest.commentId", node, true).castTo(Number::class.java, false))
        assertEquals("flat", JsonMaps.valueAtPath("latest.commentId", node, false).castTo(String::class.java, false))
        assertTrue(JsonMaps.hasPath("latest.commentId", node))
        // A missing middle segment gives false rather than an error.
        assertFalse(JsonMaps.hasPath("latest.missing.deeper", node))
    }

    @Test
    fun castsGiveNullForAnotherTypeAndNumbersComeFromStrings() {
        val id = JsonMaps.valueAtPath("id", node, true)
        // The string "7" cast to Map gives null, asInt parses the same string to 7, and a map
        // gives a null int.
        assertNull(id.castTo(Map::class.java, true))
        assertEquals(7, id.asInt())
        assertNull(JsonMaps.valueAtPath("latest", node, true).asInt())
    }

    @Test
    fun mergingKeepsTheLaterMapsValuesAndTheDeeperKeys() {
        val first = mapOf<String, Any?>("a" to mapOf("x" to 1, "y" to 2), "b" to 1)
        val second = mapOf<String, Any?>("a" to mapOf("y" to 3), "b" to 2)
        // The later map wins on leaves ("y" becomes 3, "b" becomes 2). Nested maps merge key by
        // key, so "x" from the first map stays.
        assertEquals(mapOf("a" to mapOf("x" to 1, "y" to 3), "b" to 2), JsonMaps.mergeAll(listOf(first, second)))
        // The reversed merge lets the earlier map win: y=2, b=1.
        assertEquals(mapOf("a" to mapOf("x" to 1, "y" to 2), "b" to 1), JsonMaps.mergeAllReversed(listOf(first, second)))
    }

    @Test
    fun aValueDecodesThroughJsonAndAFailedDecodeGivesNull() {
        val value = JsonValue(listOf(mapOf("k" to "v")))
        assertEquals(listOf(mapOf("k" to "v")), value.asList<Map<String, Any?>>(JsonMaps.mapType))
        assertEquals(mapOf("k" to "v"), JsonValue(mapOf("k" to "v")).decode(JsonMaps.mapType))
        // Decoding a map as String gives null instead of throwing.
        assertNull(JsonValue(mapOf("k" to "v")).decode(String::class.java))
    }
}
