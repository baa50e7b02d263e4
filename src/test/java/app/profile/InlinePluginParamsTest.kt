/*
 * Checks how InlinePluginParams treats an integer mask given in place of its last argument. The
 * masked arguments take their defaults and the rest keep their values. Params built with a mask
 * and params built with plain arguments compare and hash by content.
 */
package app.profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class InlinePluginParamsTest {
    @Test
    fun maskClearsOnlyItsArgumentsAndEqualParamsHashAlike() {
        // PluginBridge's mask 176 drops the udid pair, 142 the token, agent flag and container.
        val noUdid = InlinePluginParams("https://p.example/", "token", true, PluginContainer.POPUP, true, "u1", true, 176)
        assertEquals("token", noUdid.accessToken)
        assertEquals(PluginContainer.POPUP, noUdid.container)
        assertFalse(noUdid.sendUdid)
        assertNull(noUdid.udid)
        val withUdid = InlinePluginParams("https://p.example/", "token", true, PluginContainer.TAB, true, "u1", false, 142)
        assertNull(withUdid.accessToken)
        assertNull(withUdid.container)
        assertEquals("u1", withUdid.udid)
        // withUdid was given the agent flag true, but that flag was masked. Its equality with this
        // false shows that a masked flag takes false, not the value passed in.
        val same = InlinePluginParams("https://p.example/", null, false, null, true, "u1", false, false)
        assertEquals(same, withUdid)
        assertEquals(same.hashCode(), withUdid.hashCode())
    }
}
