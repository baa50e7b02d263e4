/*
 * Checks AppPreferencesRepository against the preference store of a bare Robolectric application.
 * Each read builds a fresh repository over the same store, so values read back must have been
 * persisted and not just held in memory. The second test covers the static Java copy, whose last
 * argument is a bit mask over the ten fields in constructor order. A field whose bit is set keeps
 * the source's value, and a field whose bit is clear takes the passed argument.
 */
package app.analytics

import app.prefs.PreferenceStore
import com.renmetix.androidcore.engine.preferences.AppPreferences
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import u9.DefaultPreferencesProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPreferencesRepositoryTest {
    /** A store as CoreApplication builds it. */
    private fun repository() = AppPreferencesRepository().apply {
        first = PreferenceStore.open(RuntimeEnvironment.getApplication())
        second = lazy(DefaultPreferencesProvider)
    }

    @Test
    fun savedPreferencesAreReadBackAndSaveDefaultsKeepsOnlyTheStartCountAndConfiguration() {
        val store = repository()
        // With nothing saved yet, the defaults report 0 app starts.
        assertEquals(0, store.getPreferencesOrDefault().numberOfAppStarts)
        val configuration = MagazineConfiguration(magazineId = "9", baseUrl = "http://127.0.0.1/")
        store.savePreferences(AppPreferences(null, 4, true, false, true, "de", true, false, configuration, true))

        // A new repository over the same store must find what the first one saved.
        val reread = repository().getPreferencesOrDefault()
        assertEquals("de", reread.language)
        assertEquals(configuration, reread.magazineConfiguration)

        // saveDefaults resets the other fields but keeps the start count 4 and the magazine
        // configuration, so login and airplane mode read false again.
        store.saveDefaults()
        val reset = repository().getPreferencesOrDefault()
        assertEquals(4, reset.numberOfAppStarts)
        assertEquals(configuration, reset.magazineConfiguration)
        assertFalse(reset.hasCompletedLogin)
        assertFalse(reset.airplaneModeEnabled)
    }

    @Test
    fun javaCopyMasksChangeOnlyTheClearedFields() {
        val prefs = AppPreferences(null, 3, true, true, true, "fr", false, false, MagazineConfiguration(), false)
        // the language setting's mask (bit 5 clear) and the notification prompt's (bit 9 clear)
        val language = AppPreferences.copy(prefs, null, 0, false, false, "nl", false, false, null, false, 991)
        // 991 leaves only bit 5 (32) clear, so only the language becomes "nl"; the passed 0, nulls
        // and falses for the other fields are ignored.
        assertEquals(prefs.copy(language = "nl"), language)
        // 511 sets bits 0 to 8 and leaves bit 9, the last field, clear, so only the
        // notification-permission flag takes the passed true.
        val prompted = AppPreferences.copy(prefs, null, 0, false, false, null, false, false, null, true, 511)
        assertTrue(prompted.requestedNotificationsPermission)
        assertEquals(prefs, prompted.copy(requestedNotificationsPermission = false))
    }
}
