package com.renmetix.androidcore

import android.content.Intent
import android.webkit.WebView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.main.FromStart
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.content.index.channellist.ChannelListFragment
import com.renmetix.androidcore.content.peoplefinder.profile.card.ProfileCardFragment
import com.renmetix.androidcore.content.settings.UserProfileFragment
import backend.BackendRule
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import androidx.appcompat.widget.Toolbar
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start, with Robolectric as the host: the backend stand-in runs on loopback and its settings
 * point the app at it, Robolectric creates CoreApplication from the manifest, CoreActivity is
 * launched with the intent given as -Dstart.intent (an intent URI, or a deep link as a VIEW intent;
 * without it, the launcher's MAIN intent), the main looper runs until the first screen has loaded,
 * and the window is written to target/start.png (-Dstart.png for another file).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start()

        @AfterClass @JvmStatic fun stopBackend() = BackendRule.stop()
    }

    @Test
    fun startsAndShowsTheFirstScreen() {
        val intent = System.getProperty("start.intent")?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A device where the stand-in's user has signed in, as the login page's redirect leaves it.
        FromStart(intent).snapshot(System.getProperty("start.png", "target/start.png"))
    }

    /**
     * The start's bottom bar holds the tabs that the stand-in's configuration serves, and each shows
     * its screen from the stand-in's data once selected: the channel index, the latest reactions,
     * the conversations (a conversation opens on its messages), the notification centre (a
     * notification opens its article) and the settings.
     */
    @Test
    fun eachServedTabShowsItsScreen() {
        val user = FromStart()
        val bar = user.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(listOf("Channels", "Reactions", "Messages", "Alerts", "Settings"), bar.menu.children.map { it.title.toString() }.toList())
        user.settle(user.sees("sport"))
        user.tapTab("Reactions", user.sees("What a final!"))
        user.tapTab("Messages", user.sees("Sport desk"))
        user.tap("Sport desk", user.sees("Final report is up."))
        user.tapTab("Alerts", user.sees("Notification new article"))
        user.tap("Notification new article", user.page("Library extends its opening hours"))
        user.tapTab("Settings", user.sees("Your profile"))
    }

    /** The channel index's channels and its top bar's items, each reached by its taps from the start. */
    @Test
    fun theIndexReachesEachChannelAndTopBarItem() {
        val user = FromStart()
        user.settle(user.sees("sport"))
        user.tap("events", user.sees("Summer market opening", "Autumn concert"))
        user.back()
        user.barItem("Search", user.sees("Stories", "Web results"))
        user.back()
        user.barItem("Peoplefinder title", user.sees("Ben Holm", "Tomas Kerr"))
        user.tap(user.shown().single { it.contentDescription == "Birthdays" }, user.sees("Ada Berg", "Ben Holm", "Tomas Kerr"))
        user.back()
        user.back()
        user.barItem("Bookmarks title", user.resumed<BookmarksFragment>())
        user.back()
        user.barItem("Channel order title") { user.resumed<ChannelListFragment>()() && user.sees("news", "events")() }
        user.back()
        // The channel's page under its top bar: its title, and a back button to the index.
        user.tap("news") { user.sees("New bridge opens in the city", "Library extends its opening hours")() &&
            user.shown().filterIsInstance<Toolbar>().any { it.title == "news" && it.navigationIcon != null } }
        user.tap("New bridge opens in the city", user.page("walkers and cyclists"))
        user.back()
        user.back()
        user.tap("sport", user.sees("Home team wins the cup final", "Reader survey on the city pages", "Will you cross the new bridge by bike?"))
        user.tap("Survey show button", user.sees("What should we write more about?"))
        user.back()
        user.back()
        user.tap("wall", user.sees("Canteen closed on Friday", "Parking garage opens Monday"))
    }

    /** Each row of the settings tab, reached by its tap from the start, shows its screen. */
    @Test
    fun eachSettingsRowShowsItsScreen() {
        val user = FromStart()
        user.tapTab("Settings", user.sees("Debug screen"))
        val rows = mapOf(
            "Your profile" to user.sees("Department"),
            "My profile" to user.resumed<UserProfileFragment>(),
            "My profile card" to user.resumed<ProfileCardFragment>(),
            "Log in and out" to user.sees("Settings logout title"),
            "Search" to user.sees("Stories", "Web results"),
            "Events agenda" to user.sees("Summer market opening"),
            "Staff wall" to user.sees("Canteen closed on Friday"),
            "Ferry plugin" to user.loads("https://plugins.example.org/ferry/index.html"),
            "Tides plugin" to user.loads("https://plugins.example.org/tides/index.html"),
            "Web" to user.loads("https://news.example.org/"),
            "Notifications" to user.sees("There is nothing to be set"),
            "Language" to user.sees("English"),
            "Tour" to user.sees("Settings wizard restart button"),
            "Debug screen" to user.sees("App Version"))
        for ((row, shows) in rows) {
            user.tap(row, shows)
            user.back()
        }
    }

    private inline fun <reified T> FromStart.resumed() = { fragments().any { it is T && it.isResumed } }

    /** Whether the shown web page holds [text], or has loaded the address that starts with [url]. */
    private fun FromStart.page(text: String) = { shown().filterIsInstance<WebView>().any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(text) == true } }

    private fun FromStart.loads(url: String) = { shown().filterIsInstance<WebView>().any { shadowOf(it).lastLoadedUrl?.startsWith(url) == true } }

    private fun FromStart.back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** A tap on the index's top-bar item [title] (a Toolbar menu item). */
    private fun FromStart.barItem(title: String, shows: () -> Boolean) {
        val toolbar = shown().filterIsInstance<Toolbar>().last { it.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.children.first { it.title == title }.itemId, 0)
        settle(shows)
    }
}
