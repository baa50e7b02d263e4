/*
 * Tests the app lock against StandInApp, which is prepared before and finished after each case.
 * MainViewModel.restartAppLock starts the lock, and the PIN screen's LocalAuthViewModel is fed
 * digits while statusTextView reports its AuthState. The cases check that the lock screen asks for
 * a new PIN and draws its content. They also check that entering a PIN twice unlocks with a
 * navigation to return_to_content, that a mismatched confirmation starts over, and that the fifth
 * wrong PIN locks entry.
 */
package app.auth

import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.config.ConditionEvaluator
import app.main.NavigateAction
import app.main.StandInApp
import app.main.actions
import app.search2.RootContext
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment
import com.renmetix.tzorg.R
import flagcontent.ComposeLambda
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import storage.ConversationDaoHolder

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppLockTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    /** The lock screen's view model, as LocalAuthenticationFragment builds it. */
    private fun lockScreen(): LocalAuthViewModel {
        val component = StandInApp.component
        // RootContext needs the loaded configuration, so the wait ends only once the payload holds
        // one, before value!! is read.
        StandInApp.idleUntil { component.actionPayload.config.value != null }
        val config = component.actionPayload.config.value!!
        val root = RootContext(ConversationDaoHolder(component, config, ConditionEvaluator(config, component.offlineCache::isLoggedIn, component.stateManager)))
        // Built with the factory's create and empty creation extras, not fetched from a
        // ViewModelStore, so each call yields its own screen model.
        return LocalAuthViewModelFactory(root, component.pinLockStore, component.mainViewModel)
            .create(LocalAuthViewModel::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras()) as LocalAuthViewModel
    }

    private fun LocalAuthViewModel.enter(pin: String, awaited: AuthState) {
        // Cleared first so the wait can only end on a state set by this entry; an equal state left
        // over from the previous entry would otherwise pass at once.
        statusTextView.setValue(null)
        // Each character becomes its digit value, so '7' - '0' gives 7; the PIN must consist of
        // digits only.
        pin.forEach { appendDigit(it - '0') }
        StandInApp.idleUntil { statusTextView.value == awaited }
        assertEquals(awaited, statusTextView.value)
    }

    @Test
    fun theLockCheckShowsTheLockScreenAskingForANewPin() {
        val activity = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        StandInApp.idleUntil { shown() != null }
        val main = StandInApp.component.mainViewModel
        // restartAppLock is a suspend call, so it is launched in the view model's scope instead of
        // blocking the test thread.
        main.viewModelScope.launch { main.restartAppLock(true) }
        StandInApp.idleUntil { (shown() as? LocalAuthenticationFragment)?.view != null }
        StandInApp.idleUntil { (shown() as LocalAuthenticationFragment).viewModel.statusTextView.value != null }
        assertEquals(AuthState.PIN_NOT_SET, (shown() as LocalAuthenticationFragment).viewModel.statusTextView.value)
        // The lock screen's content, drawn through its restart lambda (ComposeLambda's id 12).
        val fragment = shown() as LocalAuthenticationFragment
        var drawn = false
        (fragment.view as ComposeView).setContent { ComposeLambda(fragment, Modifier, 0).invoke(currentComposer, 0); drawn = true }
        assertTrue(StandInApp.idleUntil { drawn })
    }

    @Test
    fun aPinIsSetTwiceThenUnlocksTheAppAndTheLockCheckReturnsToTheContent() {
        val main = StandInApp.component.mainViewModel
        val actions = ArrayList<Any?>()
        // Records every action posted from here on, so the final navigation can be checked once
        // the lock ends.
        StandInApp.component.channelSourceDao.actions.observeForever { actions += it }
        val lock = main.viewModelScope.launch { main.restartAppLock(true) }
        StandInApp.idleUntil { main.appLockState != null }
        val screen = lockScreen()
        // Takes as many digits as the screen's PIN length (for example 4 gives 1234), so the case
        // follows whatever length the screen reports.
        val pin = "1234567890".take(screen.pinLength)

        screen.enter(pin, AuthState.CONFIRM_SET_PIN)
        screen.enter(pin, AuthState.AUTH_SUCCESS)
        assertTrue(screen.lockState.isPinSet())
        // Waits for the launched restartAppLock job to finish before reading the navigation it
        // posted.
        StandInApp.idleUntil { lock.isCompleted }
        assertEquals(R.id.return_to_content, (actions.last() as NavigateAction).destinationId)
        // The passed lock is active from now on.
        assertTrue(main.pushHandler.isActive())
    }

    @Test
    fun aMismatchedConfirmationStartsOverAndFiveWrongPinsLockEntryEvenForTheRightOne() {
        val main = StandInApp.component.mainViewModel
        main.viewModelScope.launch { main.restartAppLock(true) }
        val screen = lockScreen()
        val pin = "1234567890".take(screen.pinLength)
        val wrong = "9".repeat(screen.pinLength)
        screen.enter(pin, AuthState.CONFIRM_SET_PIN)
        // A confirmation that differs throws away the first entry and asks for a new PIN again.
        screen.enter(wrong, AuthState.PIN_NOT_SET)
        screen.enter(pin, AuthState.CONFIRM_SET_PIN)
        screen.enter(pin, AuthState.AUTH_SUCCESS)

        // The next time the app is locked, a new lock screen asks for the PIN.
        val next = lockScreen()
        // Four wrong entries leave the screen awaiting input and unlocked; the fifth switches to
        // LOCKED_PIN_INPUT, and after that even the right PIN keeps it locked.
        repeat(4) { next.enter(wrong, AuthState.AWAIT_PIN_INPUT) }
        assertFalse(next.lockState.isLocked())
        next.enter(wrong, AuthState.LOCKED_PIN_INPUT)
        next.enter(pin, AuthState.LOCKED_PIN_INPUT)
        assertTrue(next.lockState.isLocked())
    }
}
