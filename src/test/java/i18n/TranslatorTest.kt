/*
 * Checks how Translator resolves dotted keys for the language "de" across its three maps of texts,
 * falling back to English. It also checks that an empty text is passed over in favour of the next
 * source.
 */
package i18n

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TranslatorTest {
    @Test
    fun aKeyIsLookedUpInTheAppTextsThenTheProjectsThenTheBuildsThenInEnglish() {
        val app = mapOf("de" to mapOf("menu" to mapOf("title" to "Menü")), "en" to mapOf("menu" to mapOf("back" to "Back")))
        val project = mapOf("de" to mapOf("menu" to mapOf("title" to "Projekt", "close" to "Schließen")))
        val build = mapOf("de" to mapOf("menu" to mapOf("open" to "Öffnen", "close" to "Zu")))
        // The constructor takes the app, build and project maps in that order, yet project texts
        // win over build texts in the lookups: "menu.close" gives Schließen, not Zu.
        val translator = Translator(app, build, project, "de")
        assertEquals("Menü", translator.lookup("menu.title"))
        assertEquals("Schließen", translator.lookup("menu.close"))
        assertEquals("Öffnen", translator.lookup("menu.open"))
        assertEquals("Back", translator.lookup("menu.back"))
        // A key found in no map, English included, gives null.
        assertNull(translator.lookup("menu.missing"))
    }

    @Test
    fun anEmptyTextCountsAsMissing() {
        // The app's "ok" is empty, so the lookup moves on and returns the project map's "Gut".
        val translator = Translator(mapOf("de" to mapOf("ok" to "")), emptyMap<String, Any>(), mapOf("de" to mapOf("ok" to "Gut")), "de")
        assertEquals("Gut", translator.lookup("ok"))
    }
}
