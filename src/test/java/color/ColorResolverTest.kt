/*
 * Checks ColorResolver.resolve: a light/dark map yields the entry for the requested mode, a plain
 * string is returned in either mode, and a number yields null.
 */
package color

import app.json3.JsonValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ColorResolverTest {
    @Test
    fun themeColoursFollowTheMode() {
        val both = JsonValue(mapOf("light" to "#ffffff", "dark" to "#000000"))
        assertEquals("#000000", ColorResolver.resolve(both, true))
        assertEquals("#ffffff", ColorResolver.resolve(both, false))
        // Without a dark colour, dark mode keeps the light one.
        assertEquals("#ffffff", ColorResolver.resolve(JsonValue(mapOf("light" to "#ffffff")), true))
        assertEquals("#123456", ColorResolver.resolve(JsonValue("#123456"), true))
        assertNull(ColorResolver.resolve(JsonValue(42), false))
    }
}
