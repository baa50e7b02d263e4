/*
 * Uses a bare subclass to check BinaryVersion. Every part prints, printing stops at the first -1,
 * and no parts print as "unknown". Equality compares all parts, including the fourth.
 */
package app.version2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BinaryVersionTest {
    class Version(vararg numbers: Int) : BinaryVersion(*numbers)

    @Test
    fun partsPastTheThirdCountAndPrintingStopsAtAMissingPart() {
        assertEquals("1.4.2.7", Version(1, 4, 2, 7).toString())
        assertEquals("1", Version(1, -1, 3).toString())
        assertEquals("unknown", Version().toString())
        assertNotEquals(Version(1, 4, 2, 7), Version(1, 4, 2, 8))
        assertEquals(Version(1, 4, 2, 7), Version(1, 4, 2, 7))
    }
}
