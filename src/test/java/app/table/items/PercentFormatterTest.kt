/*
 * Checks that PERCENT rounds to a whole percent: 42.5 goes up to 43, and 0.2 goes down to 0.
 */
package app.table.items

import org.junit.Assert.assertEquals
import org.junit.Test

class PercentFormatterTest {
    @Test
    fun aShareIsRoundedToAWholePercent() {
        assertEquals("42%", PercentFormatter.PERCENT.invoke(42.0))
        assertEquals("43%", PercentFormatter.PERCENT.invoke(42.5))
        assertEquals("0%", PercentFormatter.PERCENT.invoke(0.2))
    }
}
