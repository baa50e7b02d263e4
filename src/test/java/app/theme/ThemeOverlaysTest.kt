/*
 * Checks wrapWithOverlay. A style that names a theme overlay wraps the context in a ThemeWrapper
 * that carries that overlay. A context already wrapped in that overlay comes back unchanged, and
 * so does a context given a style that names no overlay.
 */
package app.theme

import androidx.appcompat.view.ContextThemeWrapper
import app.ui.ThemeWrapper
import com.google.android.material.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeOverlaysTest {
    @Test
    fun aStyleWithAThemeOverlayWrapsTheContextOnce() {
        // A MaterialComponents light theme as the base, so the widget styles can resolve against
        // it.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val wrapped = ThemeOverlays.wrapWithOverlay(context, null, 0, R.style.Base_Widget_Material3_Snackbar)
        assertTrue(wrapped is ThemeWrapper)
        assertEquals(R.style.ThemeOverlay_Material3_Snackbar, (wrapped as ThemeWrapper).themeResId)
        // already wrapped in that overlay, and a style without one: the context stays as it is
        assertSame(wrapped, ThemeOverlays.wrapWithOverlay(wrapped, null, 0, R.style.Base_Widget_Material3_Snackbar))
        // The button style names no overlay, so the very same context is returned.
        assertSame(context, ThemeOverlays.wrapWithOverlay(context, null, 0, R.style.Widget_MaterialComponents_Button))
    }
}
