/*
 * Drives the login page flow without a browser. A ThemeViewModel built by the LoginViewModelArgs
 * factory opens the page with applySettings(false), which installs a new handler on
 * channelSourceDao.uriHandlers. The test then hands that handler a redirect, either through
 * CoreActivity.consumeViewIntent or, with a launched activity, through newIntent. The recorded
 * actions, the login state and the completion of a suspended switchUser(null) show the outcome: a
 * code redirect opens the content, an error redirect leaves the login screen waiting, and a back
 * press ends the wait.
 */
package app.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.messenger.sync.ThemeViewModel
import app.table.items.ActionRunner
import app.ui.LoginStyle
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.ContentFragment
import com.renmetix.androidcore.welcome.LoginFragment
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import quiz.LoginViewModelArgs

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LoginTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    /**
     * JUnit makes a new instance per test, so the list starts empty each time. It fills only after
     * a test adds its observer, and the private helpers read it.
     */
    private val actions = ArrayList<Any?>()

    /** The login screen's button: the login page opens, and the browser comes back to the app with [redirect]; returns the page. */
    private fun logInThroughThePage(redirect: String, login: ThemeViewModel = loginScreen()): Uri {
        val component = StandInApp.component
        // The handler from an earlier attempt is kept so that the wait below counts only a newly
        // installed one, compared by identity.
        val earlier = component.channelSourceDao.uriHandlers.value
        login.applySettings(false)
        StandInApp.idleUntil { component.channelSourceDao.uriHandlers.value.let { it != null && it !== earlier } }
        // consumeViewIntent must report the redirect as taken by the handler that the page opening
        // installed.
        assertTrue(CoreActivity.consumeViewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)), component.channelSourceDao.uriHandlers.value!!))
        // The page's Uri is the second of the last recorded action; the cast fails if that action
        // is no ActionRunner.
        return (actions.last() as ActionRunner).second as Uri
    }

    /**
     * Each call builds a fresh login screen model, so a test that needs two attempts on one screen
     * passes its own.
     */
    private fun loginScreen() = LoginViewModelArgs(StandInApp.component.mainViewModel, StandInApp.component, LoginStyle(), null).create(ThemeViewModel::class.java) as ThemeViewModel

    /**
     * Throws when no NavigateAction has been recorded yet.
     */
    private fun lastDestination() = actions.filterIsInstance<NavigateAction>().last().destinationId

    @Test
    fun aUserLogsInThroughTheLoginPageAndItsRedirectAndTheContentOpens() {
        val main = StandInApp.component.mainViewModel
        StandInApp.component.channelSourceDao.actions.observeForever { actions += it }

        // The account button with nobody logged in: the login screen opens and the switch waits for it.
        val switch = main.viewModelScope.launch { main.switchUser(null) }
        StandInApp.idleUntil { main.pendingRequests.isNotEmpty() }
        assertEquals(R.id.loginFragment, lastDestination())

        val page = logInThroughThePage("o4ctzorg://deep.link?code=c1")
        // With its query cleared, the page is the served discoveryUrl setting with "login"
        // appended.
        assertEquals(StandInApp.backend.settings()["com.renmetix.tzorg.discoveryUrl"] + "login", page.buildUpon().clearQuery().toString())
        // redirectUrl is the app's redirect without a query, and udid is the same value that
        // FromStart writes as ANDROID_ID.
        assertEquals("o4ctzorg://deep.link", page.getQueryParameter("redirectUrl"))
        assertEquals("5374616e64496e31", page.getQueryParameter("udid"))

        StandInApp.idleUntil { switch.isCompleted }
        assertTrue(main.loginManager.isLoggedIn())
        val configuration = StandInApp.component.notificationHelper.configuration()
        // After the login, the notification helper's configuration points both its login URL and
        // its base URL at the backend root.
        assertEquals(StandInApp.backend.rootUrl(), configuration.loginUrl)
        assertEquals(StandInApp.backend.rootUrl(), configuration.baseUrl)
        assertEquals(R.id.contentFragment, lastDestination())
    }

    @Test
    fun aRefusedLoginLeavesTheLoginScreenWaitingAndTheNextLoginOpensTheContent() {
        val main = StandInApp.component.mainViewModel
        StandInApp.component.channelSourceDao.actions.observeForever { actions += it }
        val switch = main.viewModelScope.launch { main.switchUser(null) }
        StandInApp.idleUntil { main.pendingRequests.isNotEmpty() }

        // The same login screen's second attempt.
        val login = loginScreen()
        // The error redirect is taken like a code, but no login follows.
        logInThroughThePage("o4ctzorg://deep.link?error=access_denied", login)
        // The refused attempt counts as handled once login.darkMode reads false.
        StandInApp.idleUntil { !login.darkMode.get() }
        assertFalse(main.loginManager.isLoggedIn())
        // The switch is still suspended, and the last navigation stays on the login screen.
        assertFalse(switch.isCompleted)
        assertEquals(R.id.loginFragment, lastDestination())

        // The second attempt on the same screen completes the switch that was already waiting.
        logInThroughThePage("o4ctzorg://deep.link?code=c1", login)
        StandInApp.idleUntil { switch.isCompleted }
        assertTrue(main.loginManager.isLoggedIn())
        assertEquals(R.id.contentFragment, lastDestination())
    }

    @Test
    fun theStartsOwnLoginScreenGoesOnToTheContentWhenNobodyWaitsForIt() {
        StandInApp.component.channelSourceDao.actions.observeForever { actions += it }
        // No switchUser is launched, so nothing waits for this login, and it must still end in a
        // NavigateAction to the content.
        logInThroughThePage("o4ctzorg://deep.link?code=c1")
        StandInApp.idleUntil { actions.lastOrNull() is NavigateAction }
        assertTrue(StandInApp.component.offlineCache.isLoggedIn())
        assertEquals(R.id.contentFragment, lastDestination())
    }

    @Test
    fun theStartsLoginScreenTakesTheRedirectThroughTheActivityAndOpensTheContent() {
        val controller = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        // The fragment's view must exist before ViewModelProvider(fragment) is used, so the model
        // taken is the one in the fragment's own store.
        StandInApp.idleUntil { shown() is LoginFragment && shown()!!.view != null }

        ViewModelProvider(shown()!!)[ThemeViewModel::class.java].applySettings(false)
        // A pending handler on the activity is what a redirect arriving by newIntent is given to.
        StandInApp.idleUntil { controller.get().pendingUriHandler != null }
        // Unlike DeepLinkTest, the redirect comes with no pause or resume around it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("o4ctzorg://deep.link?code=c1")))
        StandInApp.idleUntil { shown() is ContentFragment }
        assertTrue(StandInApp.component.offlineCache.isLoggedIn())
        assertTrue(shown() is ContentFragment)

        // The login goes on to the refresh, without a resume: the user and the served channels are loaded.
        val main = StandInApp.component.mainViewModel
        fun channels() = runBlocking(Dispatchers.IO) { StandInApp.component.database.channelDao().getAll() }
        // The user and the channels are loaded without any resume, and the channels are read on
        // the IO dispatcher.
        StandInApp.idleUntil { main.getCurrentUser() != null && channels().isNotEmpty() }
        assertNotNull(main.getCurrentUser())
        assertTrue(channels().isNotEmpty())
    }

    @Test
    fun aLoginScreenLeftWithBackEndsTheSwitchThatWaitsForIt() {
        // A saved login lets the start open on the content.
        runBlocking { StandInApp.component.offlineCache.save("c1") }
        val controller = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        StandInApp.idleUntil { shown() is ContentFragment }
        // The session ends while the content shows (a refused token's refresh drops it); the account button asks for a login.
        StandInApp.component.offlineCache.authClient.handleAuthFailure(null)
        val main = StandInApp.component.mainViewModel
        val switch = main.viewModelScope.launch { main.switchUser(null) }
        StandInApp.idleUntil { shown() is LoginFragment && main.pendingRequests.isNotEmpty() }

        // Leaving the login screen must complete the waiting switch and bring back the content.
        controller.get().onBackPressed()
        StandInApp.idleUntil { switch.isCompleted }
        assertTrue(switch.isCompleted)
        assertTrue(shown() is ContentFragment)
    }
}
