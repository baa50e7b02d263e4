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
import org.hamcrest.MatcherAssert.assertThat
import org.hamcrest.CoreMatchers.containsString
import org.hamcrest.CoreMatchers.startsWith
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
     * the conversations, the notification centre and the settings.
     */
    @Test
    fun eachServedTabShowsItsScreen() {
        val user = FromStart()
        val bar = user.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(listOf("Channels", "Reactions", "Messages", "Alerts", "Settings"), bar.menu.children.map { it.title.toString() }.toList())
        val shown = listOf("sport", "What a final!", "Sport desk", "Notification new comments", "Your profile")
        for ((item, text) in bar.menu.children.toList().zip(shown)) {
            user.tapTab(item.title.toString())
            user.shows(text)
        }
    }

    /** A new user's taps from the start, then the texts that the screen reached shows. */
    private fun reach(vararg texts: String, taps: (FromStart) -> Unit) = FromStart().also { user ->
        taps(user)
        texts.forEach(user::shows)
    }

    /** A tap on the index's top-bar item [title] (a Toolbar menu item). */
    private fun barItem(user: FromStart, title: String) {
        val toolbar = user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.children.first { it.title == title }.itemId, 0)
        user.settle()
    }

    private fun page(user: FromStart) = shadowOf(user.shown().filterIsInstance<WebView>().single())

    private fun row(user: FromStart, title: String) {
        user.tapTab("Settings")
        user.tap(title)
    }

    // Each screen that README's Start names, reached by its taps from the start with the stand-in's data
    // (a new start each: a back to the index and a second channel shows none of its articles).
    @Test fun theNewsChannelsArticleOpens() = reach("New bridge opens in the city", "Library extends its opening hours") { it.tap("news") }.let { user ->
        user.tap("New bridge opens in the city")
        assertThat(page(user).lastLoadDataWithBaseURL.data, containsString("walkers and cyclists"))
    }
    @Test fun theSportChannelShowsItsSurveyAndPoll() = reach("Home team wins the cup final", "Reader survey on the city pages", "Will you cross the new bridge by bike?") { it.tap("sport") }.let { user ->
        user.tap("Survey show button")
        user.shows("What should we write more about?")
    }
    @Test fun theWallChannelShowsItsPosts() { reach("Canteen closed on Friday", "Parking garage opens Monday") { it.tap("wall") } }
    @Test fun theEventsChannelShowsItsAgenda() { reach("Summer market opening", "Autumn concert") { it.tap("events") } }
    @Test fun theSearchItemShowsTheEngines() { reach("Stories", "Web results") { barItem(it, "Search") } }
    @Test fun thePeopleFinderItemListsTheColleaguesAndTheirBirthdays() = reach("Ben Holm", "Tomas Kerr") { barItem(it, "Peoplefinder title") }.let { user ->
        user.tap(user.shown().single { it.contentDescription == "Birthdays" })
        listOf("Ada Berg", "Ben Holm", "Tomas Kerr").forEach(user::shows)
    }
    @Test fun theBookmarksItemShowsTheBookmarks() = reach { barItem(it, "Bookmarks title") }.let { user ->
        assertTrue(user.fragments().any { it is BookmarksFragment && it.isResumed })
    }
    @Test fun theChannelOrderItemListsTheChannels() = reach("news", "events") { barItem(it, "Channel order title") }.let { user ->
        assertTrue(user.fragments().any { it is ChannelListFragment && it.isResumed })
    }
    @Test fun aConversationOpensOnItsMessages() = reach { it.tapTab("Messages"); it.tap("Sport desk") }.let { user ->
        assertTrue(user.composed().any { user.label(it).contains("Final report is up.") })
    }
    @Test fun aNotificationOpensItsArticle() = reach { it.tapTab("Alerts"); it.tap("Notification new article") }.let { user ->
        assertThat(page(user).lastLoadDataWithBaseURL.data, containsString("Library extends its opening hours"))
    }
    @Test fun theEditProfileRowShowsTheFields() { reach("Department") { row(it, "Your profile") } }
    @Test fun theProfileRowShowsTheProfile() = reach { row(it, "My profile") }.let { user -> assertTrue(user.fragments().any { it is UserProfileFragment && it.isResumed }) }
    @Test fun theProfileCardRowShowsTheCard() = reach { row(it, "My profile card") }.let { user -> assertTrue(user.fragments().any { it is ProfileCardFragment && it.isResumed }) }
    @Test fun theAccountRowOffersTheLogout() { reach("Settings logout title") { row(it, "Log in and out") } }
    @Test fun theSearchRowShowsTheEngines() { reach("Stories", "Web results") { row(it, "Search") } }
    @Test fun theAgendaRowShowsTheEvents() { reach("Summer market opening") { row(it, "Events agenda") } }
    @Test fun theWallRowShowsThePosts() { reach("Canteen closed on Friday") { row(it, "Staff wall") } }
    @Test fun theFerryRowLoadsItsPage() = reach { row(it, "Ferry plugin") }.let { assertThat(page(it).lastLoadedUrl, startsWith("https://plugins.example.org/ferry/index.html")) }
    @Test fun theTidesRowLoadsItsPage() = reach { row(it, "Tides plugin") }.let { assertThat(page(it).lastLoadedUrl, startsWith("https://plugins.example.org/tides/index.html")) }
    @Test fun theNotificationsRowShowsItsTable() { reach("There is nothing to be set") { row(it, "Notifications") } }
    @Test fun theLanguageRowShowsTheLanguages() { reach("English") { row(it, "Language") } }
    @Test fun theTourRowOffersItsRestart() { reach("Settings wizard restart button") { row(it, "Tour") } }
    @Test fun theDebugRowShowsTheBuild() { reach("App Version") { row(it, "Debug screen") } }
}
