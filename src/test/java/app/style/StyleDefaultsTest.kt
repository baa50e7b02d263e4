/*
 * Checks three defaults: the social theme map keyed by source code, the core style that throws
 * until it is set, and the index range that PageWindowState gives for a page.
 */
package app.style

import app.ui.PageWindowState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StyleDefaultsTest {
    @Test
    fun socialThemesAreNamedBySourceCodeWithTheirColour() {
        @Suppress("UNCHECKED_CAST")
        val themes = StyleDefaults.SOCIAL_STYLE.invoke() as Map<String, Theme>
        // Seven source codes, each with its own theme entry.
        assertEquals(7, themes.size)
        assertEquals("#4dabe4", themes.getValue("tweet").properties["themeColor"])
        // Facebook posts and ads share one colour.
        assertEquals(themes.getValue("facebook_post").properties, themes.getValue("facebook_ad").properties)
        // A theme's name is the same as its key.
        assertEquals("youtube_video", themes.getValue("youtube_video").name)
    }

    @Test
    fun theCoreStyleMustBeSetBeforeUse() {
        assertThrows(IllegalStateException::class.java) { StyleDefaults.CORE_STYLE.invoke() }
    }

    @Test
    fun thePageWindowCoversTheSlidingWindowAndItsMargins() {
        // Page 75 lies in the window starting at 60: 100 pages before it (down to 0), 130 after.
        assertEquals(0 until 190, PageWindowState(75).value)
        // The asserted range puts this window's start at 300 itself: 300 − 100 = 200 and 300 + 130
        // = 430, with no clipping at 0.
        assertEquals(200 until 430, PageWindowState(300).value)
    }
}
