package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.work.WorkManager
import app.main.FromStart
import app.main.StandInApp
import app.profiles2.ProfileField
import backend.BackendRule
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renmetix.androidcore.engine.table.TableView
import com.renmetix.androidcore.content.settings.UserProfileFragment
import com.renmetix.androidcore.engine.wizard.WizardFragment
import com.renmetix.androidcore.welcome.LoginFragment
import com.renmetix.tzorg.R
import inbox.MediaHolder
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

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

    /** A new user on the settings tab taps [row], whose screen then shows [texts]. */
    private fun open(row: String, vararg texts: String) = FromStart().apply {
        tapTab("Instellingen")
        // Below the tab's top bar the last rows can lie out of the table's view: a user scrolls to them.
        if (shown().none { it is TextView && it.text == row }) {
            shown().filterIsInstance<TableView>().single().run { scrollToPosition(adapter!!.itemCount - 1) }
            settle()
        }
        // The row shows on the served theme's textBackgroundColor (a colour that the theme lacks shows yellow).
        assertEquals(Color.WHITE, generateSequence(text(row) as View) { it.parent as? View }.firstNotNullOf { it.background as? ColorDrawable }.color)
        tap(row, sees(*texts))
    }

    @Test
    fun theLogoutRowSignsTheDeviceOutAndALoginShowsTheContentAgain() {
        val user = open("Inloggen en uitloggen", "Settings logout title")
        // The button shows its text, in another colour than its tint (the served textBackgroundColor).
        val logout = user.text("Settings logout button") as MaterialButton
        assertNotEquals(logout.backgroundTintList!!.defaultColor, logout.currentTextColor)
        user.tap(logout) { user.fragments().any { it is LoginFragment && it.isResumed } }
        assertFalse(StandInApp.component.offlineCache.isLoggedIn())

        // The login screen's button opens the login page, whose redirect comes back to the app.
        user.tap(user.fragments().single { it is LoginFragment }.requireView().findViewById<ViewGroup>(R.id.button_area)!!.children.first { it is Button && it.isShown }) {
            user.activity.pendingUriHandler != null
        }
        user.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("o4ctzorg://deep.link?code=c1")))
        // The content shows with its tabs, from the served configuration, which the logout had emptied.
        user.settle { user.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.let { it.isShown && it.menu.size() > 0 } == true }
        assertTrue(StandInApp.component.offlineCache.isLoggedIn())
        user.shows("news")
    }

    @Test
    fun theProfileRowShowsTheProfileScreenWithItsTitle() {
        val user = open("Mijn profiel", "Femke Visser", "Redactie stad")
        assertTrue(user.fragments().any { it is UserProfileFragment && it.isResumed })
        // The bar's expanded title, drawn between its margins, fits in the bar.
        val bar = user.shown().filterIsInstance<CollapsingToolbarLayout>().single()
        assertEquals("Mijn profiel", bar.title)
        assertTrue(bar.height - bar.expandedTitleMarginTop - bar.expandedTitleMarginBottom >= bar.expandedTitleTextSize)
        // Its header shows the user's name, its table the rows that the module names (the department).
        user.shows("Femke Visser")
        user.shows("Redactie stad")
    }

    @Test
    fun theDebugRowShowsTheAppsBuild() {
        val user = open("Debugscherm", "App Version", "Configuration")
        user.shows("App Version")
        user.shows("Configuration")
    }

    /** The check box of the shown row that holds [title]. */
    private fun checkBox(user: FromStart, title: String): CheckedTextView =
        (user.text(title).parent as View).findViewById<CheckedTextView>(R.id.rowLanguageCheckBoxCheck)!!

    /** The user's preferences as the stand-in answers the next GET user (its JSON as a JSON string). */
    private fun served(): JSONObject =
        JSONObject(JSONTokener(URL(BackendRule.backend.rootUrl() + "user").readText()).nextValue() as String).getJSONObject("preferences")

    @Test
    fun theNotificationsRowTurnsAChannelOffAndTheChangeReachesTheStandIn() {
        val user = open("Meldingen", "news", "sport")
        assertTrue(checkBox(user, "news").isChecked)
        user.tap("news")
        assertFalse(checkBox(user, "news").isChecked)
        // The sport channel's notifications are not the user's to set.
        user.tap("sport")
        assertTrue(checkBox(user, "sport").isChecked)
        // Leaving the screen saves the change; the next refresh uploads it.
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle()
        val profile = StandInApp.component.mainViewModel
        StandInApp.idleUntil { profile.getCurrentUser()?.hasNotificationEnabledForChannelId(1) == false }
        GlobalScope.launch { profile.refreshData() }
        val channel = { runCatching { served().getJSONObject("renmetixNotifications").getJSONObject("channels").getBoolean("1") }.getOrNull() }
        StandInApp.idleUntil { channel() != null }
        assertEquals(false, channel())
    }

    @Test
    fun theLanguageRowChangesTheLanguage() {
        val user = open("Taal", "English", "Nederlands")
        assertTrue(checkBox(user, "English").isChecked)
        user.tap("Nederlands")
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE) ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        user.settle()
        StandInApp.idleUntil { served().getString("language") == "nl" }
        assertEquals("nl", served().getString("language"))
        assertEquals("nl", StandInApp.component.mainViewModel.getCurrentUser()!!.getProfileString(ProfileField.LANGUAGE))
    }

    @Test
    fun theWizardRowRunsTheWizard() {
        val user = open("Rondleiding", "Opnieuw starten")
        user.tap("Opnieuw starten", user.sees("Fijn dat je er bent"))
        assertTrue(user.fragments().any { it is WizardFragment && it.isResumed })
        user.shows("Fijn dat je er bent")
        // Its bar is a top bar: the served theme's topBarColor.
        assertEquals(0xFF1565C0.toInt(), (user.shown().filterIsInstance<AppBarLayout>().single().background as ColorDrawable).color)
    }

    @Test
    fun theOfflineModeRowAllowsMobileDataWithOfflineModeAndItsButtonQueuesTheDownload() {
        val user = open("Offline lezen", "Settings offline mode wifi switch text")
        val (offline, mobile) = user.shown().filterIsInstance<SwitchMaterial>()
        assertFalse(mobile.isEnabled)
        user.tap(offline)
        assertTrue(mobile.isEnabled)
        // The download button shows its text; its tap queues the image download.
        user.tap("Settings offline mode download button text")
        assertEquals(1, WorkManager.getInstance(user.activity).getWorkInfosByTag(MediaHolder.TAG).get().size)
    }
}
