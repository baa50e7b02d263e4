/*
 * Runs against the backend that BackendRule starts once for the class. The first test takes the
 * bookmark feature of article 201's detail view model, made through ArticleScreens. It runs
 * BookmarkToggleSync twice, each time running the main looper until the profile-state LiveData
 * shows the expected value. The second test builds a channel context for "bookmarks_channel" and
 * has TimelineSyncRepository store two server bookmarks. It checks that the articles get sort
 * positions in the order of the bookmark list.
 */
package app.article.metadata

import androidx.lifecycle.LiveData
import app.article.ArticleScreens
import app.article2.TimelineSyncRepository
import app.articledetail.ArticleDetailViewModel
import app.search2.ChannelContext
import backend.BackendRule
import com.renmetix.androidcore.engine.bookmarks.Bookmark
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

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
        // The first non-null value is the starting state: not bookmarked.
        assertEquals(false, ArticleScreens.await(bookmarked) { it != null })
        // Each run flips the state, so the second run brings it back to false.
        runBlocking { BookmarkToggleSync(feature).run() }
        assertEquals(true, ArticleScreens.await(bookmarked) { it == true })
        runBlocking { BookmarkToggleSync(feature).run() }
        assertEquals(false, ArticleScreens.await(bookmarked) { it == false })
    }

    @Test
    fun theBookmarksFetchedFromTheServerAreStoredInTheBookmarksOrder() {
        // The bookmarks channel as the bookmarks screen builds it, over articles that no channel holds yet.
        val channel = ChannelContext(Channel(1, "bookmarks_channel", "bookmarks_channel", null, null, false, 0, 0, null, null, null), ArticleScreens.rootContext())
        val sync = TimelineSyncRepository(channel.database, channel.channelStore, channel.eventBus, channel.appConfig)
        val bookmarks = listOf(Bookmark("201", listOf("1"), Date()), Bookmark("101", listOf("1"), Date()))
        val stored = runBlocking {
            sync.syncChannelArticles(bookmarks, channel.channel, false)
            channel.database.articleDao().getChannelArticles(1, "bookmarks_channel")
        }
        // 201 comes first in the list and gets sort 0, and 101 gets 1, so the order follows the
        // list, not the ids.
        assertEquals(mapOf(201L to 0, 101L to 1), stored.associate { it.id to it.sort })
    }
}
