/*
 * Exercises ArticleDetailViewModel as ArticleScreens builds it for an article id. The backend
 * behind it is started by BackendRule once for the whole class and stopped afterwards. The cases
 * check the loaded title, the two toolbar groups and the bottom bar, and that opening an article
 * records it as read. They also check the HTML that becomes the page and the values buildHtml
 * fills in from an ArticleWebStyle.
 */
package app.articledetail

import app.article.ArticleScreens
import app.article3.ArticleWebStyle
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import app.article.toolbar.ActionType
import app.article.toolbar.IconButton
import app.article.toolbar.ToggleButton2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleDetailViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    private fun open(id: Long, params: String? = null) =
        ArticleScreens.viewModel(ArticleScreens.articleDestination(id, params), 26, ArticleDetailViewModel::class.java)

    @Test
    fun openingAnArticleShowsItsPageAndBarAndMarksItRead() {
        val model = open(101)
        assertEquals("New bridge opens in the city", model.content.articleDetail.article.title)
        // Each bar item must be an IconButton or a ToggleButton2, since any other item makes the
        // cast throw and fails the case; only the action types are compared.
        val types = { items: Any? -> (items as List<*>).map { (it as? IconButton)?.type ?: (it as ToggleButton2).type } }
        assertEquals(listOf(ActionType.COMMENTS, ActionType.LIKE), types(model.barItems.first))
        assertEquals(listOf(ActionType.SHARE, ActionType.ADD_TO_BOOKMARKS), types(model.barItems.second))
        assertTrue(model.hasBottomBar)
        // Opening the article adds its id, as a string, to the signed-in packageVerifier's
        // readArticles.
        assertTrue("101" in BackendRule.signIn().packageVerifier.readArticles as Set<*>)
        // The page shows the article's body.
        val page = ArticleScreens.await(model.derived) { it != null } as String
        assertTrue(page, "The new bridge opened to walkers and cyclists on Monday morning." in page)
    }

    /** With both the source and the reading time asked for, the page gets both. */
    @Test
    fun thePageGetsTheSourceBesideTheReadingTime() {
        val article = open(101).content
        val values = runBlocking { article.buildHtml(ArticleWebStyle(article, mapOf("showSource" to true, "showReadingTime" to true))) }
        assertEquals("News" to "1 minute", values["sourceTitle"] to values["readingTime"])
    }

    @Test
    fun aStyleThatHidesTheToolBarGivesNoBottomBar() {
        assertFalse(open(102, """{"style":{"hideToolBar":true}}""").hasBottomBar)
    }
}
