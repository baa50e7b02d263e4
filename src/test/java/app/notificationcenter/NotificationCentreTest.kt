package app.notificationcenter

import app.main.FromStart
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

/** The notification centre from the start (misc: an Alerts tab, four notifications at the stand-in, two of them new articles of one channel). */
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
        // The head of channel 1's two new articles expands the group; a tap on its older item opens that one.
        user.tap("Notification new articles")
        user.tap(user.shown().filterIsInstance<TextView>().first { it.text.toString() == "Notification new article" })
        val page = user.shown().filterIsInstance<ArticleWebView>().single()
        assertThat(shadowOf(page).lastLoadDataWithBaseURL.data, containsString("Library extends its opening hours"))
        val database = (RuntimeEnvironment.getApplication() as CoreApplication).component!!.database
        assertEquals(listOf(1L, 4L), runBlocking { database.notificationDao().findUnread() }.map { it.id })
    }
}
