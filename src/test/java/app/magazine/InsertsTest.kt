package app.magazine

import app.main.FromStart
import backend.BackendRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A magazine whose channel has positioned inserts (misc-inserts: a survey and a poll on every channel), on a screen tall enough for its rows under its top bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InsertsTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("misc-inserts"))

        @AfterClass @JvmStatic fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** The magazine's list shows its articles with the inserts among its rows. */
    @Test
    fun aMagazineShowsItsInsertsAmongItsArticles() {
        val user = FromStart()
        user.tapTab("News", user.sees("New bridge opens in the city", "Reader survey on the city pages", "Will you cross the new bridge by bike?"))
    }
}
