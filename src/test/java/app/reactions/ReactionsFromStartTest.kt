package app.reactions

import app.main.FromStart
import backend.BackendRule
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The reactions feed, the served configuration `social`'s reactionsFeed tab, from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactionsFromStartTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("social"))
        @AfterClass @JvmStatic fun stopBackend() { BackendRule.stop() }
    }

    /** The feed lists the latest (newest) comment of each commented article, without its empty view over them, and a tap opens the article. */
    @Test
    fun theReactionsFeedListsItsCommentsAndOpensOne() {
        val user = FromStart()
        user.tapTab("Reactions") { user.shown().any { it is android.widget.TextView && it.text.contains("Saw it from the ferry last night.") } }
        user.shows("\"Was it the original red?")
        user.shows("Lighthouse lamp repaired")
        user.shows("\"Saw it from the ferry last night.\"")
        // The older comments on those articles are not their latest.
        assertFalse(user.shown().any { it is android.widget.TextView && (it.text.contains("It looks great") || it.text.contains("The beam reaches")) })
        assertFalse(user.shown().any { it is android.widget.TextView && it.text.contains("Comments empty title") })
        user.tap("Harbour crane gets a new coat")
        assertTrue(user.fragments().any { it is ArticleDetailFragment && it.isResumed })
    }
}
