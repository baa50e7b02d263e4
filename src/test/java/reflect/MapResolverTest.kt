package reflect

import io.pebbletemplates.pebble.error.PebbleException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MapResolverTest {
    private fun resolve(map: Map<*, *>, index: Any?) =
        MapResolver.INSTANCE.resolve(map, index, null, null, null, "t.peb", 3).value

    @Test
    fun aNumberIndexTakesTheTypeOfTheMapsKeys() {
        assertEquals("one", resolve(mapOf(1L to "one"), 1))
        assertEquals("half", resolve(mapOf(0.5 to "half"), 0.5f))
        assertEquals("x", resolve(mapOf("k" to "x"), "k"))
        assertNull(resolve(emptyMap<Any, Any>(), 1))
    }

    @Test(expected = PebbleException::class)
    fun aNumberIndexIntoAMapOfOtherKeysFails() {
        resolve(mapOf("k" to "x"), 1)
    }
}
