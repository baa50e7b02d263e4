/*
 * Pins the ordinal of several WebResourceScheme constants and the behaviour of findByScheme, since
 * the order of the constants decides what gets served and how clicks are handled. It also checks
 * that imageUrl builds an o4c-image address carrying the encoded url and both original dimensions
 * as query values.
 */
package app.article3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WebResourceSchemeTest {
    @Test
    fun pageAddressesFindTheSchemeThatAppWebViewClientServesByPosition() {
        // AppWebViewClient.buildResponse serves by position: 0 image, 3 icon, 4 html resource,
        // 6 temp token link, 7 local content uri
        val image = WebResourceScheme.imageUrl("https%3A%2F%2Fx%2Fa.png", 50, 50)
        assertEquals("o4c-image://?url=https%3A%2F%2Fx%2Fa.png&originalWidth=50&originalHeight=50", image)
        assertEquals(0, WebResourceScheme.findByScheme(image.substringBefore("://"))!!.ordinal)
        assertEquals(3, WebResourceScheme.findByScheme("o4c-icon")!!.ordinal)
        // An upper-case name still finds its constant, so the lookup ignores case.
        assertEquals(4, WebResourceScheme.findByScheme("O4C-HTML-RESOURCE")!!.ordinal)
        assertEquals(7, WebResourceScheme.findByScheme("o4c-local-content-uri")!!.ordinal)
        // A scheme with no matching constant gives null rather than throwing.
        assertNull(WebResourceScheme.findByScheme("https"))
        // clicked links go by WhenMappings: external link 1, external media 4
        assertEquals(1, WhenMappings.`$SwitchMap$app$article3$WebResourceScheme`[WebResourceScheme.EXTERNAL_LINK.ordinal])
        assertEquals(4, WhenMappings.`$SwitchMap$app$article3$WebResourceScheme`[WebResourceScheme.EXTERNAL_MEDIA.ordinal])
        // A constant the mapping does not route reads 0 at its ordinal.
        assertEquals(0, WhenMappings.`$SwitchMap$app$article3$WebResourceScheme`[WebResourceScheme.ICON.ordinal])
    }
}
