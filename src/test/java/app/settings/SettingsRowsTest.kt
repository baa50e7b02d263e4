package app.settings

import android.widget.TextView
import app.main.FromStart
import app.main.StandInApp
import com.google.android.material.button.MaterialButton
import com.renmetix.androidcore.engine.table.TableView
import com.renmetix.androidcore.content.settings.UserProfileFragment
import com.renmetix.androidcore.welcome.LoginFragment
import backend.BackendRule
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The rows of the served configuration `shell`'s settings tab, each tapped by a new user from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsRowsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("shell"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** A new user on the settings tab taps [row]. */
    private fun open(row: String) = FromStart().apply {
        tapTab("Instellingen")
        // Below the tab's top bar the last rows can lie out of the table's view: a user scrolls to them.
        if (shown().none { it is TextView && it.text == row }) {
            shown().filterIsInstance<TableView>().single().run { scrollToPosition(adapter!!.itemCount - 1) }
            settle()
        }
        tap(row)
    }

    @Test
    fun theLogoutRowSignsTheDeviceOutAndTheLoginScreenShows() {
        val user = open("Inloggen en uitloggen")
        user.shows("Settings logout title")
        user.tap(user.shown().first { it is MaterialButton })
        Thread.sleep(1000)
        user.settle()
        assertFalse(StandInApp.component.offlineCache.isLoggedIn())
        assertTrue(user.fragments().any { it is LoginFragment && it.isResumed })
    }

    @Test
    fun theProfileRowShowsTheProfileScreen() {
        val user = open("Mijn profiel")
        assertTrue(user.fragments().any { it is UserProfileFragment && it.isResumed })
    }

    @Test
    fun theDebugRowShowsTheAppsBuild() {
        val user = open("Debugscherm")
        user.shows("App Version")
        user.shows("Configuration")
    }

    @Test
    fun theNotificationsRowShowsItsTable() {
        open("Meldingen").shows("There is nothing to be set")
    }

    @Test
    fun theLanguageRowShowsTheLanguages() {
        open("Taal").shows("English")
    }

    @Test
    fun theWizardRowOffersItsRestart() {
        open("Rondleiding").shows("Opnieuw starten")
    }
}
