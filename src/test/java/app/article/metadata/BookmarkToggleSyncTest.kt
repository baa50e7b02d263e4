package app.article.metadata

import androidx.lifecycle.LiveData
import app.article.ArticleScreens
import app.articledetail.ArticleDetailViewModel
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookmarkToggleSyncTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    @Test
    fun theBarsBookmarkButtonBookmarksTheArticleAndAgainRemovesIt() {
        // The signed-in user's profile, as the app's refresh loads it after the login.
        runBlocking { BackendRule.signIn().mainViewModel.preferencesRepository.load() }
        val feature = ArticleScreens.viewModel(ArticleScreens.articleDestination(201), 26, ArticleDetailViewModel::class.java).content.bookmarkFeature()
        val bookmarked = feature.profileState as LiveData<*>
        assertEquals(false, ArticleScreens.await(bookmarked) { it != null })
        runBlocking { BookmarkToggleSync(feature).run() }
        assertEquals(true, ArticleScreens.await(bookmarked) { it == true })
        runBlocking { BookmarkToggleSync(feature).run() }
        assertEquals(false, ArticleScreens.await(bookmarked) { it == false })
    }
}
