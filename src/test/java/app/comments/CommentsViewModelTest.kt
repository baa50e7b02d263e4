/*
 * Builds the comments view model for an article the way its screen would. It saves a login, loads
 * preferences and the root context, fetches the article, wraps it as an article-detail
 * destination, and lets the destination factory create the model. Both of the model's live values
 * are observed for the whole test, so they compute without any view. The tests wait until cells
 * arrive, then check the listed thread and its count, and check that a typed and sent comment is
 * appended.
 */
package app.comments

import app.article.DestinationViewModelFactory
import android.view.View
import app.conversations.PermissionRequester
import app.main.StandInApp
import app.main.actions
import app.ui.binding.ClickHandler
import app.navigation.api
import app.navigation.fetchArticle
import app.search2.ContextType
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import app.comments2.CommentCell
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The comments screen's view model, made as CommentsFragment makes it, over an article the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentsViewModelTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    private fun comments(articleId: Long): CommentsViewModel {
        val component = StandInApp.component
        // The login and preferences run blocking, each finished before the root context is loaded
        // below.
        runBlocking { component.mainViewModel.loginManager.save("stand-in"); component.mainViewModel.preferencesRepository.load() }
        val root = runBlocking { component.serviceConfig.loadRootContext() }
        val article = runBlocking { root.api.fetchArticle(articleId, null) }
        val destination = NavDestinationVariables(ContextParcelable(ContextType.ARTICLE_DETAIL, article, null), null)
        val screen = DestinationViewModelFactory(destination, root, 2).create(CommentsViewModel::class.java) as CommentsViewModel
        // A LiveData without an observer need not compute, so these empty observers keep both
        // values updating for the idle waits below.
        screen.commentCells.observeForever { }
        screen.commentCountLive!!.observeForever { }
        return screen
    }

    @Test
    fun anArticlesCommentsShowItsThreadsWithTheirCount() {
        val screen = comments(101)
        // Comments arrive asynchronously, and the wait returns once the first cells are listed, so
        // the checks see article 101's single comment.
        StandInApp.idleUntil { !screen.commentCells.value.isNullOrEmpty() }
        assertEquals(listOf("Finally a way across by bike."), screen.commentCells.value!!.map { (it as CommentCell).comment.text })
        assertEquals(1, screen.commentCountLive!!.value)
    }

    @Test
    fun aSentCommentIsAddedToTheArticle() {
        val screen = comments(101)
        StandInApp.idleUntil { !screen.commentCells.value.isNullOrEmpty() }
        // Typed into the editor and sent with its button, which also asks the activity showing to hide the keyboard.
        screen.onTextChanged("See you on the bridge", 0, 0, 21)
        ClickHandler(3).apply { impl = screen }.onClick(View(RuntimeEnvironment.getApplication()))
        // Two cells means the served comment plus the sent one, which is listed last.
        StandInApp.idleUntil { screen.commentCells.value!!.size == 2 }
        assertTrue(screen.context.networkClient.actions.value is PermissionRequester)
        assertEquals("See you on the bridge", (screen.commentCells.value!!.last() as CommentCell).comment.text)
    }
}
