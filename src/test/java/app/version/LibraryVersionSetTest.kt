/*
 * Checks that describe lists the fixed versions, then the registry's items, as name/version pairs
 * separated by spaces, and that it reads the registry on every call.
 */
package app.version

import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryVersionSetTest {
    @Test
    fun describesTheFixedVersionsThenTheRegisteredOnes() {
        val registry = ListenerRegistry(0)
        val set = LibraryVersionSet(linkedSetOf(LibraryVersion("a", "1.0"), LibraryVersion("b", "2")), registry)
        assertEquals("a/1.0 b/2", set.describe())
        registry.items.add(LibraryVersion("c", "3"))
        assertEquals("a/1.0 b/2 c/3", set.describe())
    }
}
