package app.article.ui

import androidx.fragment.app.FragmentActivity
import app.article.ArticleScreens
import app.article.metadata.BookmarkToggleSync
import app.articledetail.ArticleDetailViewModel
import app.crashlytics.internal.BundleBuilder
import backend.BackendRule
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import kotlinx.coroutines.runBlocking
import lorvato.ArticleListRow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookmarksViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    @Test
    fun theBookmarksScreenListsTheBookmarkedArticlesThatHoldTheQuery() {
        runBlocking { BackendRule.signIn().mainViewModel.preferencesRepository.load() }
        val articles = listOf(101L, 201L).map { ArticleScreens.viewModel(ArticleScreens.articleDestination(it), 26, ArticleDetailViewModel::class.java).content }
        articles.forEach { runBlocking { BookmarkToggleSync(it.bookmarkFeature()).run() } }
        // An article page's bookmarks button opens the bookmarks screen over that article.
        val fragment = BookmarksFragment().apply { arguments = BundleBuilder.build(articles[0], null) }
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        ArticleScreens.until { fragment.viewModel != null }
        val model = fragment.viewModel!!
        val titles = { size: Int -> (ArticleScreens.await(model.cells) { (it as List<*>?)?.size == size } as List<*>).map { (it as ArticleListRow).context2.articleDetail.article.title } }
        assertEquals(setOf("New bridge opens in the city", "Home team wins the cup final"), titles(2).toSet())
        model.query.value = "cup"
        assertEquals(listOf("Home team wins the cup final"), titles(1))
    }
}
