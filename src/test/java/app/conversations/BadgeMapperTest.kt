/*
 * Checks that COUNT_MAPPER gives a positive count as text capped at 99 (250 shows "99") and null
 * for zero or null, and that BOOLEAN_MAPPER passes its flag through.
 */
package app.conversations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BadgeMapperTest {
    @Test
    fun countBadgesShowOnlyPositiveCountsCappedAt99() {
        assertEquals("7", BadgeMapper.COUNT_MAPPER.invoke(7))
        assertEquals("99", BadgeMapper.COUNT_MAPPER.invoke(99))
        assertEquals("99", BadgeMapper.COUNT_MAPPER.invoke(250))
        assertNull(BadgeMapper.COUNT_MAPPER.invoke(0))
        assertNull(BadgeMapper.COUNT_MAPPER.invoke(null))
    }

    @Test
    fun booleanBadgesPassTheFlagThrough() {
        assertEquals(true, BadgeMapper.BOOLEAN_MAPPER.invoke(true))
        assertNull(BadgeMapper.BOOLEAN_MAPPER.invoke(null))
    }
}
