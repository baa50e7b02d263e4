package app.search4

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.descendants
import com.renmetix.androidcore.engine.article.ArticleWebView
import app.main.FromStart
import app.search.ui.SearchFragment2
import backend.BackendRule
import org.hamcrest.CoreMatchers.containsString
import org.hamcrest.MatcherAssert.assertThat
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The search screen, reached from the start as the social configuration offers it (a settings
 * row, or the settings tab's top-bar item), over its two engines: the platform's stories and the
 * web results (articles, channels and profiles).
 */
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

    /** [query] submitted, and the screen settled until it shows the answer ([until]). */
    private fun FromStart.submit(query: String, until: (() -> Boolean)? = null) {
        shown().filterIsInstance<SearchView>().single().setQuery(query, true)
        settle(until)
    }

    private fun search(query: String, answered: (FromStart.() -> Boolean)? = null): FromStart = FromStart().also {
        it.settle(it.sees("Search the harbour"))
        it.tap("Search the harbour")
        it.submit(query, answered?.let { until -> { until(it) } })
    }

    /** The texts shown on the page of the engine [engine]. */
    private fun FromStart.page(engine: String): List<TextView> {
        val page = fragments().filterIsInstance<SearchFragment2>().first { it.viewModel?.engineContext?.engine?.key == engine }
        return (page.requireView() as ViewGroup).descendants.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.toList()
    }

    /** Whether the page of the engine [engine] lists each of [texts]. */
    private fun FromStart.lists(engine: String, vararg texts: String) = texts.all { text -> page(engine).any { it.text.contains(text) } }

    private fun FromStart.inPage(engine: String, text: String): TextView = page(engine).first { it.text.contains(text) }

    private fun FromStart.articleText(): String = shadowOf(shown().filterIsInstance<ArticleWebView>().single()).lastLoadDataWithBaseURL.data

    @Test
    fun aTypedQueryShowsTheMatchesOfEachEngineInItsTab() {
        val user = search("market") { sees("Stories (1)", "Web results (2)")() && lists("articles", "Fish market moves indoors") && lists("web", "Fish market moves indoors", "Market days") }
        user.snapshot("target/search-query.png")
        // Each engine's tab counts the stand-in's matches and its page lists them.
        user.shows("Stories (1)")
        user.shows("Web results (2)")
        user.inPage("articles", "Fish market moves indoors")
        assertEquals(listOf("Fish market moves indoors", "Market days"), user.page("web").filter { it.textSize == user.inPage("web", "Market days").textSize }.map { it.text.toString() })
    }

    @Test
    fun theSettingsTabsTopBarSearchItemOpensTheSearch() {
        val user = FromStart()
        // The settings tab's bar shows its configured items (topBarRightItems), the search item first.
        val toolbar = user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        user.settle()
        user.submit("market", user.sees("Stories (1)"))
        user.shows("Stories (1)")
    }

    @Test
    fun aChosenFilterNarrowsTheNextSearch() {
        val user = search("market") { lists("web", "Market days") }
        user.tap("Web results")
        // The advanced bar's filter button opens the selected engine's filters, a row its options.
        user.tap(user.shown().filterIsInstance<ImageButton>().single { it.parent !is Toolbar })
        user.tap("Kind")
        user.tap("Channels")
        repeat(2) { user.activity.onBackPressedDispatcher.onBackPressed(); user.settle() }
        user.submit("market") { user.sees("Web results (1)")() && user.lists("web", "Market days") && !user.lists("web", "Fish market") }
        user.shows("Web results (1)")
        assertTrue(user.page("web").none { it.text.contains("Fish market") })
        user.inPage("web", "Market days")
    }

    @Test
    fun aQueryThatFindsNothingShowsEachEnginesEmptyState() {
        val user = search("harbour") { lists("articles", "Harbour crane gets a new coat") }
        user.submit("nothing matches this", user.sees("Stories (0)", "Web results (0)"))
        // The stories found before are gone with the engine's stored results.
        user.shows("Stories (0)")
        user.shows("Web results (0)")
        // The tabs' counts come with the answer, the pages' lists as their stored rows change after it.
        val empty = listOf("Empty search title", "Empty search message")
        user.settle { listOf("articles", "web").all { engine -> user.page(engine).map { it.text.toString() } == empty } }
    }

    @Test
    fun anEmptyQuerySearchesNothing() {
        val user = search("")
        // No engine was asked: the tabs count nothing and the pages show the empty state.
        user.shows("Stories")
        assertTrue(user.shown().filterIsInstance<TextView>().none { it.text.contains("(") })
        assertEquals(listOf("Empty search title", "Empty search message"), user.page("web").map { it.text.toString() })
    }

    @Test
    fun aTapOnAStoryOpensIt() {
        val user = search("market") { lists("articles", "Fish market moves indoors") }
        user.tap(user.inPage("articles", "Fish market moves indoors")) { user.articleText().contains("grain hall") }
        assertThat(user.articleText(), containsString("grain hall"))
    }

    @Test
    fun aTapOnAWebResultOpensTheChannelItLinksTo() {
        val user = search("market") { lists("web", "Market days") }
        user.tap("Web results")
        user.tap(user.inPage("web", "Market days")) { user.articleText().contains("grain hall") }
        // The channel opens at its article.
        assertThat(user.articleText(), containsString("grain hall"))
    }

    @Test
    fun aTapOnAWebResultOpensTheProfileItLinksTo() {
        val user = search("holm") { lists("web", "Ben Holm") }
        user.tap("Web results")
        user.tap(user.inPage("web", "Ben Holm"), user.sees("City desk", "ben@example.org"))
        assertTrue(user.fragments().any { it is com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment })
        user.shows("Ben Holm")
        // The page lists the details that the stand-in serves for him, each under its label.
        listOf("Department", "City desk", "Email", "ben@example.org").forEach(user::shows)
    }
}
