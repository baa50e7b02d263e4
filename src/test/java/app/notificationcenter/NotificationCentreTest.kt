package app.notificationcenter

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.core.view.descendants
import app.main.FromStart
import app.main.NavigationCallback
import app.main.StandInApp
import app.main.actions
import app.article2.ChannelSourceDao
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import com.renmetix.tzorg.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import app.notifications.findUnread
import com.renmetix.androidcore.engine.article.ArticleWebView
import org.hamcrest.MatcherAssert.assertThat
import org.hamcrest.CoreMatchers.containsString
import org.robolectric.Shadows.shadowOf
import com.renmetix.androidcore.CoreApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The notification centre from the start (misc: an Alerts tab, five notifications at the stand-in: two
 * new articles of one channel, one read, one of an article in a channel that the device does not
 * hold), and a tapped push and a link that open an article.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationCentreTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("misc"))

        @AfterClass @JvmStatic fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** Each unread group shows its text and its latest notification's date; a tap expands a group of several, a tap on its item opens the article and marks it read. */
    @Test
    fun eachGroupShowsItsTextAndATapOpensItsArticle() {
        val user = FromStart()
        user.tapTab("Alerts")
        // The notifications arrive from the stand-in after the tab opens: a user waits for them.
        user.settle { user.shown().any { it is TextView && it.text.contains("Notification new comments") } }
        user.shows("December 15, 2025")
        // Every row shows its text: the read notification has none, the article that the device holds no copy of is named too.
        val heads = user.shown().filter { it.id == R.id.notificationGroupRoot }
        assertEquals(3, heads.size)
        assertTrue(heads.all { (it as ViewGroup).descendants.filterIsInstance<TextView>().first().text.isNotBlank() })
        // The head of channel 1's two new articles expands the group; a tap on its older item opens that one.
        user.tap("Notification new articles")
        val items = user.shown().single { it.id == R.id.notificationGroupItems && (it as ViewGroup).childCount > 0 } as ViewGroup
        user.tap(items.descendants.filterIsInstance<TextView>().first { it.text.toString() == "Notification new article" })
        val page = user.shown().filterIsInstance<ArticleWebView>().single()
        assertThat(shadowOf(page).lastLoadDataWithBaseURL.data, containsString("Library extends its opening hours"))
        val database = (RuntimeEnvironment.getApplication() as CoreApplication).component!!.database
        assertEquals(listOf(1L, 4L, 5L), runBlocking { database.notificationDao().findUnread() }.map { it.id })
    }

    /** A tapped notification centre push names its stored notification: the app opens on the content and marks that notification read. */
    @Test
    fun aTappedNotificationCentrePushMarksItsNotificationRead() {
        val user = FromStart()
        user.tapTab("Alerts")
        val database = (RuntimeEnvironment.getApplication() as CoreApplication).component!!.database
        user.settle { runBlocking { database.notificationDao().findUnread() }.isNotEmpty() }
        user.controller.pause().newIntent(Intent().putExtra("pushNotificationTag", "notificationcenter").putExtra("externalNotificationId", 3L)).resume()
        user.settle { runBlocking { database.notificationDao().findUnread() }.map { it.id } == listOf(1L, 4L, 5L) }
    }

    /** The app stays in the foreground while a dialog or the recents screen covers it (a pause and a resume), and is in the background once stopped. */
    @Test
    fun aPausedAndResumedAppStaysInTheForeground() {
        val user = FromStart()
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        user.controller.pause().resume()
        assertFalse(app.enabled)
        user.controller.pause().stop()
        assertTrue(app.enabled)
        user.controller.start().resume()
        assertFalse(app.enabled)
    }

    /** A plain push with an article's url posts its notification; its tap opens the article above the index. */
    @Test
    fun aTappedPushOpensItsArticleAboveTheIndex() {
        val user = FromStart()
        Robolectric.buildService(CoreFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Library"); putString("message", "Open until ten"); putString("url", "https://news.example.org/102")
        }))
        val posted = shadowOf(user.activity.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() == "Library" }
        user.controller.pause().newIntent(shadowOf(posted.contentIntent).savedIntent).resume()
        user.settle { user.shown().any { it is ArticleWebView && shadowOf(it as ArticleWebView).lastLoadDataWithBaseURL?.data.orEmpty().contains("Library extends its opening hours") } }
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle { user.fragments().any { it is IndexFragment && it.isResumed } && user.shown().none { it is ArticleWebView } }
    }

    /** Two plain pushes, each to a service that the system made anew, both stay shown. */
    @Test
    fun twoPushesToARecreatedServiceBothStayShown() {
        val user = FromStart()
        listOf("Open until ten", "Closed on Sunday").forEach { text ->
            Robolectric.buildService(CoreFirebaseMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Library"); putString("message", text) }))
        }
        val shown = shadowOf(user.activity.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(setOf("Open until ten", "Closed on Sunday"), shown.filter { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() == "Library" }
            .map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() }.toSet())
    }

    /** A VIEW intent of an article's link from a fresh start opens the article above the index. */
    @Test
    fun anArticlesLinkOpensTheArticleAboveTheIndex() {
        val user = FromStart(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example.org/102")))
        user.settle { user.shown().any { it is ArticleWebView && shadowOf(it as ArticleWebView).lastLoadDataWithBaseURL?.data.orEmpty().contains("Library extends its opening hours") } }
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle { user.fragments().any { it is IndexFragment && it.isResumed } && user.shown().none { it is ArticleWebView } }
    }

    /**
     * The start's refresh held until a link's job first asks for its router: the refresh's channel store
     * and tab build, which rebuilds the content, then come while the link opens. Released once: a later
     * ask finds the guard held by the refresh itself.
     */
    private fun holdTheRefreshUntilTheRouterIsAsked() {
        val main = StandInApp.component.mainViewModel
        runBlocking { main.refreshGuard.lock() }
        var held = true
        (StandInApp.component.serviceConfig.payload as ChannelSourceDao).actions.observeForever {
            if (it is NavigationCallback && it.action == 1 && held) {
                held = false
                Handler(Looper.getMainLooper()).post { main.refreshGuard.unlock() }
            }
        }
    }

    /**
     * A VIEW intent of an article's link from a fresh start while the start's refresh stores a channel
     * that a served tab shows (held until the link's job has its router): the refresh's tab build rebuilds
     * the content, and the article opens on the content that stays, with nothing thrown on any thread.
     */
    @Test
    fun anArticlesLinkOpensOnTheContentThatARefreshRebuilds() {
        val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
        try {
            val user = FromStart(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example.org/401")), stored = ::holdTheRefreshUntilTheRouterIsAsked)
            val article = { user.shown().any { it is ArticleWebView && shadowOf(it as ArticleWebView).lastLoadDataWithBaseURL?.data.orEmpty().contains("Canteen closed on Friday") } }
            user.settle(article)
            user.settle()
            assertTrue(article())
            user.activity.onBackPressedDispatcher.onBackPressed()
            user.settle { user.fragments().any { it is IndexFragment && it.isResumed } && user.shown().none { it is ArticleWebView } }
            assertEquals(listOf<Throwable>(), thrown)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /**
     * A link to an article that the server lacks, from a fresh start in the same order (the start's
     * refresh held until the link's job has its router, its tab build rebuilding the content): the
     * embedded browser starts once, and the index stays.
     */
    @Test
    fun anUnknownArticlesLinkStartsOneBrowserWhenARefreshRebuilds() {
        val user = FromStart(Intent(Intent.ACTION_VIEW, Uri.parse("https://hive.example.org/old/9304")), stored = ::holdTheRefreshUntilTheRouterIsAsked)
        user.settle { shadowOf(user.activity).peekNextStartedActivity() != null }
        user.settle()
        val started = generateSequence { shadowOf(user.activity).nextStartedActivity }.toList()
        assertEquals(listOf(Uri.parse("https://hive.example.org/old/9304")), started.map { it.data })
        assertTrue(user.fragments().any { it is IndexFragment && it.isResumed })
    }

    /** A link to an article that the server lacks opens as a page in the embedded browser (no browser type served; a Custom Tabs intent, as no browser binds), above the index. */
    @Test
    fun anUnknownArticlesLinkOpensInTheEmbeddedBrowser() {
        val user = FromStart(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example.org/9999")))
        user.settle { shadowOf(user.activity).peekNextStartedActivity() != null }
        val browser = shadowOf(user.activity).nextStartedActivity
        assertEquals(Uri.parse("https://news.example.org/9999"), browser.data)
        assertTrue(browser.hasExtra("android.support.customtabs.extra.SESSION"))
        assertTrue(user.fragments().any { it is IndexFragment && it.isResumed })
    }
}
