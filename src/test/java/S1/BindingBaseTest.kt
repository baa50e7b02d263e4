package S1

import android.view.View
import app.ui.binding.TextPairBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingBaseTest {
    @Test
    fun theRealBindingRunsTheShrunkBindingMembers() {
        val root = View(RuntimeEnvironment.getApplication())
        val binding = TextPairBinding(0, root, null)
        assertSame(root, binding.n)
        assertSame(root, binding.root)
        binding.n()
        assertEquals(1L, binding.dirtyFlags)
        assertTrue(binding.hasPendingBindings())
        // executePendingBindings reaches j() through the real executeBindings
        binding.executePendingBindings()
        assertEquals(0L, binding.dirtyFlags)
        assertFalse(binding.hasPendingBindings())
        assertTrue(binding.setVariable(7, "x"))
    }
}
