package app.social

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.main.FromStart
import app.main.StandInApp
import backend.BackendRule
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A social feed, the served configuration `social`'s channel of a twitter source, from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialFeedFromStartTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("social"))
        @AfterClass @JvmStatic fun stopBackend() { BackendRule.stop() }
    }

    /** The settings row of the twitter channel opens its timeline, which lists both tweets. */
    @Test
    fun theTwitterChannelsTimelineListsItsTweets() {
        val user = FromStart()
        user.settle(user.sees("Harbour on Twitter"))
        user.tap("Harbour on Twitter") { listOf("Quay cafe opens early", "Night ferry runs every half hour").all { tweet -> user.shown().any { it is TextView && it.text.startsWith(tweet) } } }
    }

    /**
     * A tweet bookmarked from its screen reaches the stand-in and is listed in the bookmarks (the
     * settings tab's top-bar item) as its social post cell, which asks for the twitter icon.
     */
    @Test
    fun aTweetBookmarkedFromItsScreenIsListedAsItsPost() {
        val user = FromStart()
        user.settle(user.sees("Harbour on Twitter"))
        user.tap("Harbour on Twitter") { user.shown().any { it is TextView && it.text.startsWith("Quay cafe opens early") } }
        user.tap("Quay cafe opens early")
        user.tap(user.shown().first { it.contentDescription == "Add to bookmarks" })
        repeat(2) { user.activity.onBackPressedDispatcher.onBackPressed(); user.settle() }
        val toolbar = user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > 1 }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(1).itemId, 0)
        user.settle { user.views().any { it is ImageView && it.transitionName == "icon_twitter" } }
        user.shows("Quay cafe opens early")
        val inbox = { (BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(BackendRule.backend) as Map<*, *>)["inbox"] }
        assertTrue(StandInApp.idleUntil { Regex("\"type\": \"favorite_add\",\\s+\"item\": 802").containsMatchIn(inbox().toString()) })
    }
}
