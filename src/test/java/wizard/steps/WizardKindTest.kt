package wizard.steps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WizardKindTest {
    @Test
    fun aStepTypeNamesItsKindAndAnUnknownOrMissingTypeIsSkipped() {
        assertEquals(WizardKind.NEWSLETTER, WizardKind.fromType("newsletter"))
        assertNull(WizardKind.fromType("restart"))
        assertNull(WizardKind.fromType(null))
    }
}
