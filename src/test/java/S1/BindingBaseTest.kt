/*
 * Checks, under Robolectric, how TextPairBinding tracks its dirty flags: invalidateAll marks a
 * rebind as pending and executePendingBindings clears it. It also checks that an inner binding
 * whose containingBinding is set passes its rebind request to that outer binding, which runs once
 * the main looper idles.
 */
package S1

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.TextPairBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingBaseTest {
    @Test
    fun theRealBindingRunsTheBindingsOwnMembers() {
        val root = View(RuntimeEnvironment.getApplication())
        val binding = TextPairBinding(0, root, null)
        assertSame(root, binding.root)
        binding.invalidateAll()
        // After invalidateAll the flags read 1, and that non-zero value is what hasPendingBindings
        // reports as pending.
        assertEquals(1L, binding.dirtyFlags)
        assertTrue(binding.hasPendingBindings())
        // executePendingBindings reaches the binding's executeBindings
        binding.executePendingBindings()
        assertEquals(0L, binding.dirtyFlags)
        assertFalse(binding.hasPendingBindings())
        // The binding accepts variable id 7 with a string value.
        assertTrue(binding.setVariable(7, "x"))
    }

    @Test
    fun anIncludedBindingAsksTheBindingThatIncludesItToRebind() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outerRoot = FrameLayout(activity)
        val innerRoot = View(activity)
        outerRoot.addView(innerRoot)
        activity.setContentView(outerRoot)
        val outer = TextPairBinding(0, outerRoot, null)
        val inner = TextPairBinding(0, innerRoot, null)
        inner.containingBinding = outer
        outer.dirtyFlags = 1L
        inner.dirtyFlags = 1L
        // The request goes to outer rather than inner, and the rebind is posted, so the looper
        // must idle before it runs.
        inner.requestRebind()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, outer.dirtyFlags)
        // Inner keeps its flag because only outer rebinds.
        assertEquals(1L, inner.dirtyFlags)
    }
}
