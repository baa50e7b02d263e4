/*
 * Runs against the backend that BackendRule starts once for the class. It presses buttons of an
 * ArticleToolBarView bound to article 101's detail content, building the handler from the bar and
 * a number (3 in the share test, 1 in the like test). The share test waits on the payload's
 * actions LiveData for an ActionRunner and inspects the Intent it carries. The like test expects
 * the like in the content at once, then polls the server until its copy of the article is liked.
 */
package app.article.toolbar

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import app.article.ArticleScreens
import app.article2.ChannelSourceDao
import app.articledetail.ArticleDetailViewModel
import app.main.actions
import app.navigation.api
import app.navigation.fetchArticle
import app.table.items.ActionRunner
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleToolbarClickHandlerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    @Test
    fun theBarsShareButtonSharesTheArticlesTextAndUniversalLink() {
        val component = BackendRule.signIn()
        val article = ArticleScreens.viewModel(ArticleScreens.articleDestination(101), 26, ArticleDetailViewModel::class.java).content
        // An app on the device that shares text.
        val app = RuntimeEnvironment.getApplication()
        // Registers a matching activity so that a text/plain ACTION_SEND intent resolves under
        // Robolectric.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.app"; name = "Share" } })
        val bar = ArticleToolBarView(app, null).apply { articleContext = article }
        ArticleToolbarClickHandler(bar, 3).invoke(bar)
        // The activity showing runs the share.
        val actions = (component.serviceConfig.payload as ChannelSourceDao).actions
        // Waits up to 10 s on the main looper for an ActionRunner value; its second member holds
        // the share Intent.
        val share = (ArticleScreens.await(actions) { it is ActionRunner } as ActionRunner).second as Intent
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must end with a newline followed by the article's link for id 101.
        assertTrue(text, text.endsWith("\nhttps://portal.alpha.example/741/a/101"))
    }

    @Test
    fun theBarsLikeButtonLikesTheArticleAtTheServer() {
        val article = ArticleScreens.viewModel(ArticleScreens.articleDestination(101), 26, ArticleDetailViewModel::class.java).content
        val bar = ArticleToolBarView(RuntimeEnvironment.getApplication(), null).apply { articleContext = article }
        ArticleToolbarClickHandler(bar, 1).invoke(bar)
        // The like shows in the content's LiveData at once, before any upload.
        assertEquals(true, article.likedLiveData().value)
        // The like goes out with the app's events; the article as the server serves it again is liked.
        val root = ArticleScreens.rootContext()
        val liked = { runBlocking { root.api.fetchArticle(101, null) }.article.liked }
        // Polls the server for up to 10 s; the assert after it fails if the like never arrived.
        ArticleScreens.until(liked)
        assertTrue(liked())
    }
}
