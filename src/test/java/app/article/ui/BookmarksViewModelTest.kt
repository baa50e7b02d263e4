package app.article.ui

import app.article.ArticleScreens
import app.article.metadata.BookmarkToggleSync
import app.articledetail.ArticleDetailViewModel
import app.search2.ContextType
import backend.BackendRule
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.runBlocking
import lorvato.ArticleListRow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        for (id in listOf(101L, 201L)) {
            val article = ArticleScreens.viewModel(ArticleScreens.articleDestination(id), 26, ArticleDetailViewModel::class.java).content
            runBlocking { BookmarkToggleSync(article.bookmarkFeature()).run() }
        }
        // The bookmarks channel: channel 1 of the category bookmarks_channel (Channel.localizedTitle).
        val channel = Channel(1, "bookmarks_channel", "bookmarks_channel", null, "Bookmarks", false, 0, 0, null, null, null)
        val model = ArticleScreens.viewModel(NavDestinationVariables(ContextParcelable(ContextType.CHANNEL, channel, null), null), 1, BookmarksViewModel::class.java)
        val titles = { ArticleScreens.await(model.cells) { (it as List<*>?)?.size == 2 } as List<*> }
        assertEquals(setOf("New bridge opens in the city", "Home team wins the cup final"), titles().map { (it as ArticleListRow).context2.articleDetail.article.title }.toSet())
        model.query.value = "cup"
        val found = ArticleScreens.await(model.cells) { (it as List<*>?)?.size == 1 } as List<*>
        assertEquals(listOf("Home team wins the cup final"), found.map { (it as ArticleListRow).context2.articleDetail.article.title })
    }
}
