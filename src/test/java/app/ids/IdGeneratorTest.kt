/*
 * Checks base-64 encoding: 0→"0", 63→"_", 64→"10". It also checks that 50 ids made back to back
 * are all distinct.
 */
package app.ids

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class IdGeneratorTest {
    @Test
    fun encodesInBase64DigitsAndTellsIdsOfOneMillisecondApart() {
        assertEquals("0", IdGenerator.encode(0))
        assertEquals("10", IdGenerator.encode(64))
        assertEquals("_", IdGenerator.encode(63))
        val ids = List(50) { IdGenerator.generateId() }
        assertEquals(ids.size, ids.toSet().size)
        assertNotEquals(ids[0], ids[1])
    }
}
