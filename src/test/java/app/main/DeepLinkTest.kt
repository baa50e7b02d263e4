/*
 * Checks how incoming view intents reach navigation and stored state. Intents go either straight
 * to the main view model's handleIntent or to a launched CoreActivity through pause, newIntent and
 * resume. Every test first adds an observer that records each value posted on
 * channelSourceDao.actions, then waits with StandInApp.idleUntil for the expected action. A web
 * link is held until a login is saved and the session reports connected. A link in the app's own
 * scheme fills a map of URLs keyed by web view id, and a push without a link opens the content and
 * stores a click event.
 */
package app.main

import android.content.Intent
import android.net.Uri
import app.media4.UriCallback
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.ContentFragment
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class DeepLinkTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    @Test
    fun aWebLinkWaitsForTheLoginThenGoesToTheRouter() {
        val component = StandInApp.component
        val main = component.mainViewModel
        val actions = ArrayList<Any?>()
        // observeForever needs no lifecycle owner, so every posted value, nulls included, lands in
        // the list.
        component.channelSourceDao.actions.observeForever { actions += it }

        main.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.alpha.example/article/12")))
        // The request is queued while nobody is logged in, and no NavigationCallback may have been
        // posted yet.
        StandInApp.idleUntil { main.pendingRequests.isNotEmpty() }
        assertTrue(actions.none { it is NavigationCallback })

        runBlocking { main.loginManager.save("c1") }
        // Saving the code and reporting the connection release the queued request.
        main.sessionState.onConnected(false)
        StandInApp.idleUntil { actions.lastOrNull() is NavigationCallback }
        // The order matters: the back stack is popped to its start destination first, and only
        // then does the router callback come.
        assertTrue(actions[actions.size - 2] is NavigateUpOnBoot)
        assertTrue(actions.last() is NavigationCallback)
    }

    @Test
    fun aWebLinkOpenedWhileTheAppShowsItsContentGoesToTheRouter() {
        runBlocking { StandInApp.component.offlineCache.save("c1") }
        // Observed before the activity, which takes each action and clears it.
        val actions = ArrayList<Any?>()
        StandInApp.component.channelSourceDao.actions.observeForever { actions += it }
        val controller = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Content is ready once the nav host's primary fragment is a ContentFragment whose view
        // model has a detailSource.
        StandInApp.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? ContentFragment)?.viewModel?.detailSource != null }

        // The device brings the app to the front with the link: a pause, the new intent, a resume.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.alpha.example/article/12"))).resume()
        // Nulls are filtered out because the activity clears each action after taking it.
        StandInApp.idleUntil { actions.filterNotNull().lastOrNull() is NavigationCallback }
        assertTrue(actions.filterNotNull().last() is NavigationCallback)
    }

    @Test
    fun aWebLinkArrivingWhileALoginPageWaitsForItsRedirectStillGoesToTheRouter() {
        runBlocking { StandInApp.component.offlineCache.save("c1") }
        // A login page waits for its redirect (LoginPage), so the activity holds its handler.
        StandInApp.component.channelSourceDao.uriHandlers.value = UriCallback { }
        val actions = ArrayList<Any?>()
        StandInApp.component.channelSourceDao.actions.observeForever { actions += it }
        val controller = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // idleUntil reports whether its condition held, so a timeout fails here rather than in a
        // later step.
        assertTrue(StandInApp.idleUntil { controller.get().pendingUriHandler != null && (host.childFragmentManager.primaryNavigationFragment as? ContentFragment)?.viewModel?.detailSource != null })

        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.alpha.example/article/12"))).resume()
        // The pending login handler must not swallow the web link.
        assertTrue(StandInApp.idleUntil { actions.filterNotNull().lastOrNull() is NavigationCallback })
    }

    @Test
    fun aLinkInTheAppsOwnSchemeHandsItsUrlToTheNamedWebView() {
        val main = StandInApp.component.mainViewModel
        fun open(link: String) = main.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Uri.encode keeps the inner URL's own separators from splitting the outer query.
        open("sampletenant://open?url=" + Uri.encode("https://portal.alpha.example/a") + "&webview_id=w1")
        open("sampletenant://open?url=" + Uri.encode("https://portal.alpha.example/b") + "&webview_id=w2")
        open("sampletenant://open?url=" + Uri.encode("https://portal.alpha.example/c") + "&webview_id=w1")
        // The map is keyed by webview_id, and a later link replaces the entry. w1 first gets /a,
        // then /c, while w2 keeps /b.
        assertEquals(mapOf("w1" to "https://portal.alpha.example/c", "w2" to "https://portal.alpha.example/b"), main.webViewUrls.value)
    }

    @Test
    fun aNotificationCentrePushWithoutALinkOpensTheContentAndItsClickIsStored() {
        val component = StandInApp.component
        val actions = ArrayList<Any?>()
        component.channelSourceDao.actions.observeForever { actions += it }
        // The intent carries no link, only the push tag and a RemoteMessage with message id m7.
        component.mainViewModel.handleIntent(
            Intent().putExtra("pushNotificationTag", "notificationcenter")
                .putExtra("pushNotificationPayload", RemoteMessage.Builder("app").setMessageId("m7").build())
        )
        // The query runs on the IO dispatcher and blocks until it returns, so it stays off the
        // main thread the test runs on.
        fun events() = runBlocking(Dispatchers.IO) { component.database.analyticsEventDao().getEvents(50) }
        // Both the navigation and the stored event are awaited, since either may come first.
        StandInApp.idleUntil { actions.isNotEmpty() && events().isNotEmpty() }
        assertEquals(R.id.contentFragment, (actions.last() as NavigateAction).destinationId)
        // Whitespace is stripped so the checks do not depend on how the JSON is formatted;
        // single() also requires exactly one stored event.
        val event = events().single().jsonValue.replace(Regex("\\s"), "")
        assertTrue(event, event.contains("\"type\":\"push_clicked\"") && event.contains("\"msg\":\"m7\""))
    }
}
