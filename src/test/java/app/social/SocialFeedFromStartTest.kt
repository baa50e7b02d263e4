package app.social

import android.widget.TextView
import app.main.FromStart
import backend.BackendRule
import org.junit.AfterClass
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
        user.tap("Harbour on Twitter") { listOf("Quay cafe opens early", "Night ferry runs every half hour").all { tweet -> user.shown().any { it is TextView && it.text.startsWith(tweet) } } }
    }
}
