package app.search4

import androidx.appcompat.widget.SearchView
import app.main.FromStart
import backend.BackendRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The search screen, reached from the start as the social configuration offers it (a settings row). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("social"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    @Test
    fun aTypedQueryCountsTheMatchesInEachEnginesTab() {
        val user = FromStart()
        user.tap("Search the harbour")
        val box = user.shown().filterIsInstance<SearchView>().single()
        box.setQuery("crane", true)
        user.settle()
        user.snapshot("target/search-query.png")
        // Each engine's tab counts the stand-in's matches.
        user.shows("Stories (1)")
    }
}
