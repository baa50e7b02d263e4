package app.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.messenger.sync.ThemeViewModel
import app.table.items.ActionRunner
import app.ui.LoginStyle
import com.renmetix.androidcore.CoreActivity
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import quiz.LoginViewModelArgs

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LoginTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    @Test
    fun aUserLogsInThroughTheLoginPageAndItsRedirectAndTheContentOpens() {
        val component = StandInApp.component
        val main = component.mainViewModel
        val actions = ArrayList<Any?>()
        component.channelSourceDao.actions.observeForever { actions += it }

        // The account button with nobody logged in: the login screen opens and the switch waits for it.
        val switch = main.viewModelScope.launch { main.switchUser(null) }
        StandInApp.idleUntil { main.pendingRequests.isNotEmpty() }
        assertEquals(R.id.loginFragment, (actions.last() as NavigateAction).destinationId)

        // The login screen's button opens the login page, which redirects to the app with a code.
        val login = LoginViewModelArgs(main, component, LoginStyle(), null).create(ThemeViewModel::class.java) as ThemeViewModel
        login.applySettings(false)
        StandInApp.idleUntil { component.channelSourceDao.uriHandlers.value != null }
        val page = (actions.last() as ActionRunner).second as Uri
        assertEquals(StandInApp.backend.settings()["com.renmetix.tzorg.discoveryUrl"] + "login", page.buildUpon().clearQuery().toString())
        assertEquals("o4ctzorg://deep.link", page.getQueryParameter("redirectUrl"))
        assertEquals("5374616e64496e31", page.getQueryParameter("udid"))
        assertTrue(CoreActivity.consumeViewIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("o4ctzorg://deep.link?code=c1")), component.channelSourceDao.uriHandlers.value!!
        ))

        StandInApp.idleUntil { switch.isCompleted }
        assertTrue(main.loginManager.isLoggedIn())
        val configuration = component.notificationHelper.configuration()
        assertEquals(StandInApp.backend.rootUrl(), configuration.loginUrl)
        assertEquals(StandInApp.backend.rootUrl(), configuration.baseUrl)
        assertEquals(R.id.contentFragment, actions.filterIsInstance<NavigateAction>().last().destinationId)
    }
}
