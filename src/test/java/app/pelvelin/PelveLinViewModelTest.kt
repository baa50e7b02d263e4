package app.pelvelin

import app.article.ArticleScreens
import backend.BackendRule
import app.grid.cell.GridCell
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PelveLinViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    @Test
    fun anArticlesLikesListThePeopleWhoLikedIt() {
        val model = ArticleScreens.viewModel(ArticleScreens.articleDestination(101), 6, PelveLinViewModel::class.java)
        val cells = ArticleScreens.await(model.cells) { !it.isNullOrEmpty() }.orEmpty()
        assertEquals(listOf("Ben Holm", "Cleo Dahl"), cells.map { (it as GridCell).profileContext.profile.fullName })
    }
}
