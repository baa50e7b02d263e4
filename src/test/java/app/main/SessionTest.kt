/*
 * Covers the session's life through the auth client and the main view model. The tests cover a
 * switch by code, a logout that tells the server and waits for the login screen, and the trade of
 * refresh tokens. They also cover a refused token, which drops the session only when asked, a
 * cancelled refresh, a start on a refused session, and a logout with no reachable login server.
 * The refresh token is read and written directly in the shared preferences behind actionHolder.
 * Replaying an older value stands in for a token that the server has already traded.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceStore
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.welcome.LoginFragment
import com.renmetix.tzorg.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SessionTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    /**
     * Re-read on every use; the cast fails if actionHolder holds anything other than a
     * PreferenceStore.
     */
    private val prefs get() = (StandInApp.component.actionHolder.value as PreferenceStore).sharedPreferences

    @Test
    fun aUserWithACodeIsSwitchedInAndLogsOutOnTheServerAndTheLoginScreenFollows() {
        val component = StandInApp.component
        val main = component.mainViewModel
        val actions = ArrayList<Any?>()
        component.channelSourceDao.actions.observeForever { actions += it }
        // Given a code, the switch completes without any login screen.
        val switch = main.viewModelScope.launch { main.switchUser("c1") }
        StandInApp.idleUntil { switch.isCompleted }
        assertTrue(main.loginManager.isLoggedIn())
        // Kept so the test can later put the old refresh token back and try it again.
        val refreshToken = prefs.getString("refreshToken", null)

        val logout = main.viewModelScope.launch { main.logout() }
        StandInApp.idleUntil { main.pendingRequests.isNotEmpty() }
        assertFalse(main.loginManager.isLoggedIn())
        // At the point where the logout waits, the session is gone, navigation went to
        // logout_from_content, and the payload config is cleared.
        assertEquals(R.id.logout_from_content, actions.filterIsInstance<NavigateAction>().last().destinationId)
        assertNull(component.actionPayload.config.value)
        // The server was told: the session's refresh token is refused now.
        prefs.edit().putString("refreshToken", refreshToken).commit()
        // Putting the old refresh token back and trying it shows that the server now refuses it.
        assertFalse(runBlocking { component.offlineCache.authClient.refresh(false) })

        // The login screen is left without a login: the logout goes on to the refresh.
        main.sessionState.start()
        StandInApp.idleUntil { logout.isCompleted }
        assertFalse(main.isLoadingFlow.get())
    }

    @Test
    fun aLoginOnTheLoginScreenThatTheLogoutLeftGoesOnToTheContent() {
        val component = StandInApp.component
        val main = component.mainViewModel
        val actions = ArrayList<Any?>()
        component.channelSourceDao.actions.observeForever { actions += it }
        runBlocking { main.loginManager.save("c1") }
        val logout = main.viewModelScope.launch { main.logout() }
        StandInApp.idleUntil { main.pendingRequests.isNotEmpty() }

        // A different code saved while the logout waits counts as the login that the logout's
        // screen awaited.
        runBlocking { main.loginManager.save("c2") }
        main.sessionState.onConnected(false)
        StandInApp.idleUntil { logout.isCompleted }
        assertTrue(main.loginManager.isLoggedIn())
        // That login ends on login_from_welcome.
        assertEquals(R.id.login_from_welcome, actions.filterIsInstance<NavigateAction>().last().destinationId)
    }

    @Test
    fun aRefreshTradesTheRefreshTokenAndARefusedOneLogsOutOnlyWhenAsked() {
        val auth = StandInApp.component.offlineCache.authClient
        // With nobody logged in, refresh(true) reports false.
        assertFalse(runBlocking { auth.refresh(true) })
        runBlocking { auth.loginWithToken("c1") }
        val token = auth.authStorage.getAuthToken()
        val refreshToken = prefs.getString("refreshToken", null)

        assertTrue(runBlocking { auth.refresh(false) })
        // A refresh trades both tokens, so both differ from before.
        assertNotEquals(token, auth.authStorage.getAuthToken())
        assertNotEquals(refreshToken, prefs.getString("refreshToken", null))

        prefs.edit().putString("refreshToken", refreshToken).commit()
        // An already traded token fails: refresh(false) keeps the session, while refresh(true)
        // returns true and leaves nobody logged in.
        assertFalse(runBlocking { auth.refresh(false) })
        assertTrue(auth.isLoggedIn())
        assertTrue(runBlocking { auth.refresh(true) })
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun aRefreshCancelledWhileItsRequestIsOutKeepsTheSession() {
        val auth = StandInApp.component.offlineCache.authClient
        runBlocking { auth.loginWithToken("c1") }
        runBlocking {
            // UNDISPATCHED runs refresh at once up to its first suspension, so the cancel lands
            // while its request is out.
            val refresh = launch(start = CoroutineStart.UNDISPATCHED) { auth.refresh(true) }
            refresh.cancel()
            refresh.join()
        }
        assertTrue(auth.isLoggedIn())
    }

    @Test
    fun aStartWhoseSessionTheServerRefusesOpensOnTheLoginScreen() {
        val auth = StandInApp.component.offlineCache.authClient
        runBlocking { auth.loginWithToken("c1") }
        val refreshToken = prefs.getString("refreshToken", null)
        runBlocking { auth.refresh(false) }
        // The device keeps the refresh token that the server has traded and refuses now.
        prefs.edit().putString("refreshToken", refreshToken).commit()

        val activity = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The wait ends once any screen is primary, and that screen must be the login screen.
        StandInApp.idleUntil { host.childFragmentManager.primaryNavigationFragment != null }
        assertFalse(auth.isLoggedIn())
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginFragment)
    }

    @Test
    fun aLogoutThatCannotReachTheLoginServerStillDropsTheTokens() {
        val component = StandInApp.component
        runBlocking { component.offlineCache.save("c1") }
        val preferences = component.notificationHelper.getPreferencesOrDefault()
        component.notificationHelper.savePreferences(
            preferences.copy(magazineConfiguration = preferences.magazineConfiguration.copy(loginUrl = "http://127.0.0.1:1/"))
        )
        runBlocking { component.offlineCache.logout(true) }
        assertFalse(component.offlineCache.isLoggedIn())
        // The tokens are dropped anyway, and the refresh token is gone from the preferences.
        assertNull(prefs.getString("refreshToken", null))
    }
}
