package app.articledetail

import app.main.FromStart
import backend.BackendRule
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.androidcore.engine.article.ArticleWebView
import app.article.toolbar.LabelButtonView
import android.widget.CompoundButton
import android.widget.ImageButton
import android.view.View
import androidx.core.view.children
import com.renmetix.tzorg.R
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.view.descendants
import com.renmetix.androidcore.content.article.detail.popup.ArticleDetailPopupFragment
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.grid.PagedRowsView
import java.net.URL
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.MotionEvent
import backend.BackendStandIn
import com.renmetix.androidcore.android.CustomSwipeRefreshLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.AfterClass
import org.hamcrest.CoreMatchers.containsString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThat
import org.junit.Assert.assertTrue

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The article screen, from the start over the stand-in's `content` configuration. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("content"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /**
     * An article by an author with a stored profile opens from the magazine with its text in the
     * page, and a like keeps the screen up and reaches the stand-in.
     */
    @Test
    fun anArticleByAKnownAuthorOpensShowsItsTextAndTakesALike() {
        val user = FromStart()
        user.tapTab("Magazine", user.sees("Tram line reaches the harbour"))
        user.tap("Tram line reaches the harbour")
        val page = user.shown().filterIsInstance<ArticleWebView>().single()
        assertThat(shadowOf(page).lastLoadDataWithBaseURL.data, containsString("carried its first riders"))
        // Robolectric's web view keeps no frame of its own: the layout gives it the screen's room.
        assertTrue(page.measuredWidth > 0 && page.measuredHeight > 0)
        user.tap(user.shown().filterIsInstance<LabelButtonView>().single().getChildAt(0)) {
            URL(BackendRule.backend.rootUrl() + "v2/content/article/501/likes/users").readText().contains("u1")
        }
        assertEquals(page, user.shown().filterIsInstance<ArticleWebView>().single())
        assertThat(URL(BackendRule.backend.rootUrl() + "v2/content/article/501/likes/users").readText(), containsString("u1"))
    }

    /**
     * Two articles bookmarked from the magazine stay bookmarked when reopened, and are listed in the
     * bookmarks screen (the index's top-bar item), where a search filters them and a swipe removes
     * one.
     */
    @Test
    fun bookmarkedArticlesStayBookmarkedAndAreListed() {
        val user = FromStart()
        val titles = listOf("Tram line reaches the harbour", "Harbour ferry gets a night timetable")
        user.tapTab("Magazine", user.sees(*titles.toTypedArray()))
        for (title in titles) {
            user.tap(title)
            user.tap(described(user, "Add to bookmarks"))
            back(user)
        }
        user.tap(titles[0])
        assertTrue((described(user, "Add to bookmarks") as CompoundButton).isChecked)
        back(user)
        user.tapTab("Index")
        tapBarItem(user, 1)
        assertEquals(titles.toSet(), listed(user, titles).toSet())
        // A search lists the bookmarks whose title holds it; a swipe removes the one listed.
        val search = user.shown().filterIsInstance<SearchView>().single()
        search.setQuery("ferry", true)
        user.settle()
        assertEquals(listOf(titles[1]), listed(user, titles))
        val list = user.shown().filterIsInstance<PagedRowsView>().single()
        user.fragments().filterIsInstance<BookmarksFragment>().single().viewModel!!.swipeCallback
            .onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        user.settle()
        assertEquals(listOf<String>(), listed(user, titles))
        search.setQuery("harbour", true)
        user.settle()
        assertEquals(listOf(titles[0]), listed(user, titles))
    }

    /**
     * With no bookmark, the bookmarks screen (the index's top-bar item) shows its top bar's back
     * button and its empty message, drawn in the window and not under another layer.
     */
    @Test
    fun theEmptyBookmarksScreenShowsItsBackButtonAndMessage() {
        val user = FromStart()
        user.tapTab("Index")
        tapBarItem(user, 1)
        val back = user.shown().filterIsInstance<Toolbar>().single { it.navigationIcon != null }.children.single { it is ImageButton }
        val message = user.shown().single { it.id == R.id.bookmarksEmptyTitle } as TextView
        assertTrue(message.text.isNotEmpty())
        for (view in listOf(back, message)) {
            assertTrue("$view drawn", drawn(user, view))
        }
    }

    /**
     * An article that the configuration opens as a popup (its contextual type article_detail_popup)
     * opens from its channel's list in the popup, with its text in the page.
     */
    @Test
    fun aPopupArticleShowsItsText() {
        val user = FromStart()
        user.tapTab("Arena", user.sees("Marathon route changes this year"))
        user.tap("Marathon route changes this year")
        val popup = user.fragments().filterIsInstance<ArticleDetailPopupFragment>().single()
        val views = (popup.requireDialog().window!!.decorView as ViewGroup).descendants.filter { it.isShown }.toList()
        val page = views.filterIsInstance<ArticleWebView>().single()
        assertThat(shadowOf(page).lastLoadDataWithBaseURL.data, containsString("Runners will cross the park"))
    }

    /** A tab of type article (the configuration's article selector "featured", article 502) shows that article's text. */
    @Test
    fun anArticleTabShowsItsArticle() {
        val user = FromStart()
        val page = { user.shown().filterIsInstance<ArticleWebView>().single() }
        val loaded = { shadowOf(page()).lastLoadDataWithBaseURL?.data }
        user.tapTab("Feature") { loaded() != null }
        assertTrue(page().measuredWidth > 0 && page().measuredHeight > 0)
        assertThat(loaded(), containsString("Night market returns to the square"))
        assertThat(loaded(), containsString("Forty stalls fill the square"))
    }

    /** Article 501's toolbar takes its info: the like label shows its two likes, the bar its one comment. */
    @Test
    fun theToolbarShowsTheArticlesLikesAndComments() {
        val user = FromStart()
        user.tapTab("Magazine", user.sees("Tram line reaches the harbour"))
        user.tap("Tram line reaches the harbour") { user.sees("Multiple likes")() && user.shown().filterIsInstance<ArticleToolBarView>().single().numberOfComments == 1 }
        assertEquals(1, user.shown().filterIsInstance<ArticleToolBarView>().single().numberOfComments)
    }

    /** The bookmark and like buttons, whose icons have no checked form, keep their icon when toggled on. */
    @Test
    fun aBookmarkAndALikeToggledOnKeepTheirIcons() {
        val user = FromStart()
        user.tapTab("Magazine", user.sees("Harbour ferry gets a night timetable"))
        user.tap("Harbour ferry gets a night timetable")
        val bookmark = { described(user, "Add to bookmarks") as CompoundButton }
        val like = { user.shown().filterIsInstance<LabelButtonView>().single().iconButton }
        user.tap(bookmark()) { bookmark().isChecked }
        user.tap(like()) { like().isChecked }
        for (button in listOf(bookmark(), like())) {
            assertNotNull("$button icon", button.compoundDrawables[0])
        }
        // Both taken back: the stand-in keeps them for this class's other cases.
        user.tap(bookmark()) { !bookmark().isChecked }
        user.tap(like()) { !like().isChecked }
    }

    /**
     * A pull on the article page refreshes it: the article-info service's comments are synced, so
     * a comment that another reader left meanwhile counts in the toolbar, and the spinner stops.
     */
    @Test
    fun aPullRefreshesTheArticlesComments() {
        val user = FromStart()
        user.tapTab("Magazine", user.sees("Harbour ferry gets a night timetable"))
        user.tap("Harbour ferry gets a night timetable")
        val toolBar = user.shown().filterIsInstance<ArticleToolBarView>().single()
        assertEquals(0, toolBar.numberOfComments)
        val data = BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(BackendRule.backend) as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        (data["comments"] as MutableList<Any?>).add(mapOf("id" to 900L, "articleId" to 503L, "parent_id" to null, "uid" to "u2",
            "author" to "Ben Holm", "text" to "Late boats at last.", "cdate" to System.currentTimeMillis(), "deleted" to false))
        val refresher = user.shown().filterIsInstance<CustomSwipeRefreshLayout>().single()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            refresher.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        // The pull shows the spinner; its animation, which Robolectric doesn't draw, ends by calling the layout's listener.
        assertTrue(refresher.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        user.settle { toolBar.numberOfComments == 1 && !refresher.isRefreshing }
        assertFalse(refresher.isRefreshing)
    }

    private fun listed(user: FromStart, titles: List<String>) =
        user.shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it in titles }

    /** Whether [view] draws in the window: its pixels there are not all one colour. */
    private fun drawn(user: FromStart, view: View): Boolean {
        val bitmap = user.drawn()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return (at[0] until at[0] + view.width).flatMap { x -> (at[1] until at[1] + view.height).map { y -> bitmap.getPixel(x, y) } }.distinct().size > 1
    }

    /** The shown top bar's menu item [index] tapped through the toolbar's menu route. */
    private fun tapBarItem(user: FromStart, index: Int) {
        val toolbar = user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > index }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(index).itemId, 0)
        user.settle()
    }

    private fun described(user: FromStart, description: String) = user.shown().firstOrNull { it.contentDescription == description }
        ?: throw AssertionError("No shown \"$description\" in " + user.shown().mapNotNull { it.contentDescription })

    private fun back(user: FromStart) {
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle()
    }
}
