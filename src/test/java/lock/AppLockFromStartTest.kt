package lock

import android.graphics.Color
import android.util.Base64
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.auth.AuthState
import app.auth.PinKeyDeriver
import app.main.FromStart
import app.main.StandInApp
import backend.BackendRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The app lock that the served configuration `shell-lock` forces (forceLocalAuthentication), from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLockFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("shell-lock"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    private fun FromStart.lock() = fragments().firstOrNull { it is LocalAuthenticationFragment && it.isResumed } as LocalAuthenticationFragment?

    private fun FromStart.state() = lock()?.viewModel?.statusText?.value

    private fun FromStart.content() = lock() == null &&
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.let { it.isShown && it.menu.size() > 0 } == true

    /** Taps [pin] on the lock's keypad and waits for what follows ([until]): the lock checks an entry after half a second. */
    private fun FromStart.enter(pin: String, until: () -> Boolean) {
        for (digit in pin) {
            composed().first { key ->
                SemanticsActions.OnClick in key.config &&
                    generateSequence(listOf(key)) { nodes -> nodes.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().any { label(it) == "$digit" }
            }.config[SemanticsActions.OnClick].action!!()
        }
        StandInApp.idleUntil(until)
        settle(until)
    }

    /** The PIN 123456 as an earlier run stored it (as the lock's setup stores it: a key derived with a salt). */
    private fun pinSet() {
        val salt = ByteArray(32)
        val lock = LockStore(RuntimeEnvironment.getApplication())
        lock.setPinKey(Base64.encodeToString(PinKeyDeriver.deriveKey(salt, "123456".toCharArray()).encoded, Base64.DEFAULT))
        lock.store.prefs.edit().putString("appLockPinSalt", Base64.encodeToString(salt, Base64.DEFAULT)).commit()
    }

    @Test
    fun aStartWithAPinSetAsksForItInTheThemesColoursAndOpensOnlyOnTheRightOne() {
        val user = FromStart(started = { lock() != null }, stored = ::pinSet)
        assertEquals(AuthState.AWAIT_PIN_INPUT, user.state())
        // The lock's top half in the served themeColor, its title drawn white on it.
        val title = user.composed().first { user.label(it) == "Pin code enter" }.boundsInWindow
        val drawn = user.drawn()
        assertEquals(0xFF1565C0.toInt(), drawn.getPixel(title.left.toInt() - 4, title.center.y.toInt()))
        assertTrue("a white title", (title.left.toInt() until title.right.toInt()).any { x -> drawn.getPixel(x, title.center.y.toInt()) == Color.WHITE })

        user.enter("111111") { user.state() == AuthState.AUTH_FAILED }
        // Refused: after a moment the lock asks for the PIN again.
        StandInApp.idleUntil { user.state() == AuthState.AWAIT_PIN_INPUT }
        assertEquals(AuthState.AWAIT_PIN_INPUT, user.state())
        user.enter("123456") { user.content() }
        // The content that the right PIN opens is the only one: a back press leaves the app.
        user.activity.onBackPressed()
        assertTrue("a back press after the PIN leaves the app", user.activity.isFinishing)
    }

    @Test
    fun aDigitTappedWhileAWrongPinIsCheckedCountsNoSecondFailedAttempt() {
        val user = FromStart(started = { lock() != null }, stored = ::pinSet)
        user.settle { user.state() == AuthState.AWAIT_PIN_INPUT }
        user.enter("1111111") { user.state() == AuthState.AUTH_FAILED }
        StandInApp.idleUntil { user.state() == AuthState.AWAIT_PIN_INPUT }
        assertEquals(1, LockStore(RuntimeEnvironment.getApplication()).store.prefs.getInt("failedAttemptsCount", 0))
    }

    /**
     * A cold start with a PIN set: the content screen's tabs, built again while the lock asks for the
     * PIN (its builds at a cold start see the tabs change once the channels are in), ask the main
     * screen's navigator for the content's rebuild, which the lock does not hold; nothing is thrown,
     * and the right PIN opens the content with its tabs.
     */
    @Test
    fun aRebuildOfTheContentWhileTheLockAsksLetsTheRightPinOpenIt() {
        val user = FromStart(started = { lock() != null }, stored = ::pinSet)
        user.settle { user.state() == AuthState.AWAIT_PIN_INPUT }
        StandInApp.component.serviceConfig.navigate(R.id.action_contentFragment_self)
        user.settle()
        assertEquals(AuthState.AWAIT_PIN_INPUT, user.state())
        user.enter("123456") { user.content() }
    }

    @Test
    fun theFirstStartSetsThePinAndAReturnFromTheBackgroundAsksForItAgain() {
        val user = FromStart(started = { lock() != null })
        assertEquals(AuthState.PIN_NOT_SET, user.state())
        user.enter("123456") { user.state() == AuthState.CONFIRM_SET_PIN }
        user.enter("123456") { user.content() }

        user.controller.pause().stop()
        // Away for more than the 15 seconds that the lock allows, by the clock that the app reads (java.util.Date).
        Thread.sleep(15_500)
        user.controller.start().resume()
        user.settle { user.lock() != null }
        assertEquals(AuthState.AWAIT_PIN_INPUT, user.state())
        user.enter("123456") { user.content() }
    }

    @Test
    fun theActivityClosedAndOpenedAgainAsksForThePin() {
        val user = FromStart(started = { lock() != null }, stored = ::pinSet)
        // The keypad takes the digits once the lock asks for the PIN.
        user.settle { user.state() == AuthState.AWAIT_PIN_INPUT }
        user.enter("123456") { user.content() }

        // CoreActivity closed, its process kept, and opened again by the launcher after more than
        // the 15 seconds away that the lock allows (by the clock that the app reads).
        user.close()
        Thread.sleep(15_500)
        user.reopen { lock() != null }
        assertEquals(AuthState.AWAIT_PIN_INPUT, user.state())
        user.enter("123456") { user.content() }
    }

    @Test
    fun withAPinSetTheLogInAndOutRowShowsThePinResetButtonsText() {
        val user = FromStart(started = { lock() != null })
        user.enter("123456") { user.state() == AuthState.CONFIRM_SET_PIN }
        user.enter("123456") { user.content() }
        user.tapTab("Instellingen", user.sees("Inloggen en uitloggen"))
        user.tap("Inloggen en uitloggen")
        user.settle { user.shown().any { it is TextView && it.text.contains("Settings logout title") } }
        user.shows("Pin code reset button")
        user.shows("Settings logout button")
    }
}
