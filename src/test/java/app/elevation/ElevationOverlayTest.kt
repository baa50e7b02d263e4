/*
 * Builds ElevationOverlay from Material themes. Under the dark theme it lightens only the theme's
 * exact surface colour and keeps that colour's alpha. Under the light theme it leaves the surface
 * unchanged.
 */
package app.elevation

import android.graphics.Color
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElevationOverlayTest {
    /**
     * Wraps the application in the given theme so that the overlay reads its attributes from that
     * theme.
     */
    private fun overlay(theme: Int) =
        ElevationOverlay(ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme))

    @Test
    fun onlyTheSurfaceColourIsLightenedAndItsAlphaIsKept() {
        val dark = overlay(com.google.android.material.R.style.Theme_MaterialComponents)
        assertTrue(dark.enabled)
        val surface = dark.surfaceColor
        // Eight dp of elevation, turned into pixels by the overlay's own density.
        val raised = dark.compositeOverlay(surface, 8 * dark.density)
        assertNotEquals(surface, raised)
        // A higher red channel shows that the surface was lightened and not darkened.
        assertTrue(Color.red(raised) > Color.red(surface))
        val halfSurface = Color.argb(128, Color.red(surface), Color.green(surface), Color.blue(surface))
        // With alpha 128 on the surface colour, the composite still comes back with alpha 128.
        assertEquals(128, Color.alpha(dark.compositeOverlay(halfSurface, 8 * dark.density)))
        // other colours, no elevation, and a theme without the overlay are left alone
        assertEquals(Color.BLUE, dark.compositeOverlay(Color.BLUE, 8 * dark.density))
        assertEquals(surface, dark.compositeOverlay(surface, 0f))
        val light = overlay(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The light theme's surface stays the same even at the same elevation.
        assertEquals(light.surfaceColor, light.compositeOverlay(light.surfaceColor, 8 * light.density))
    }
}
