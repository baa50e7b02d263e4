/*
 * Checks that AlertParamsFactory builds a failure alert from a German-only translator and that the
 * alert equals AlertParams made from just the translated title, message and one button text.
 */
package app.alerts

import i18n.StringKey
import i18n.Translator
import org.junit.Assert.assertEquals
import org.junit.Test

class AlertParamsFactoryTest {
    @Test
    fun aFailureAlertHasItsTranslatedTextsAndOnlyAnOkButton() {
        val texts = mapOf("de" to mapOf("unknownErrorTitle" to "Fehler", "unknownErrorMessage" to "Etwas ging schief", "ok" to "OK!"))
        // With "de" selected, the expected texts below are exactly the values in the "de" table,
        // including "OK!" for the key "ok".
        val translator = Translator(texts, emptyMap<String, Any>(), emptyMap<String, Any>(), "de")
        val alert = AlertParamsFactory.create(AlertParams.factory, translator, StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE)
        assertEquals(AlertParams("Fehler", "Etwas ging schief", "OK!"), alert)
    }
}
