package lorvato

import app.article.ArticleScreens
import backend.BackendRule
import app.articledetail.ArticleDetailViewModel
import app.search2.ArticleDetailContext2
import app.search2.DialogClickHandler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReporterPostDeleteTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    @Test
    fun deletingMyPostDimsItDeletesItAtTheServerAndClosesItsPage() {
        // Article 102 is the signed-in user's post.
        val post = ArticleScreens.viewModel(ArticleScreens.articleDestination(102), 26, ArticleDetailViewModel::class.java).content
        val cell = ReporterPostCell(ArticleDetailContext2(post.articleDetail, post), emptyMap())
        // The delete confirmation's button.
        DialogClickHandler(cell.engagement, 0).onClick(null, 0)
        assertEquals(true, cell.dimmed.get())
        assertEquals(true, ArticleScreens.await(cell.engagement.trackedLive) { it != null })
        assertEquals(false, cell.dimmed.get())
        val left = runCatching { ArticleScreens.articleDestination(102) }
        assertTrue(left.isFailure)
    }
}
