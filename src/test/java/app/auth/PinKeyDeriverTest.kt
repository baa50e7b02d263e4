/*
 * Checks that PinKeyDeriver.deriveKey yields a 32-byte key that depends on the salt's content and
 * the PIN. A copy of the salt gives the same key, while a different salt or a PIN one digit off
 * gives a different key.
 */
package app.auth

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinKeyDeriverTest {
    @Test
    fun aPinGivesTheSameKeyWithItsSaltAndAnotherWithAnotherSaltOrPin() {
        val salt = ByteArray(32) { it.toByte() }
        val key = PinKeyDeriver.deriveKey(salt, "1234".toCharArray()).encoded
        assertEquals(32, key.size)
        assertArrayEquals(key, PinKeyDeriver.deriveKey(salt.copyOf(), "1234".toCharArray()).encoded)
        assertFalse(key.contentEquals(PinKeyDeriver.deriveKey(ByteArray(32), "1234".toCharArray()).encoded))
        assertFalse(key.contentEquals(PinKeyDeriver.deriveKey(salt, "1235".toCharArray()).encoded))
    }
}
