package app.reactions

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ArticleCardBinding3
import backend.ConfiguredBackend
import com.renmetix.tzorg.R
import com.renmetix.androidcore.content.reactions.LatestReactionsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ui.comments.CommentCell

/** The latest reactions screen's view model, made and loaded as LatestReactionsFragment does. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LatestReactionsViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    @Test
    fun theLatestReactionsShowACommentOfEachCommentedArticle() {
        val root = ConfiguredBackend.signIn()
        val screen = ConfiguredBackend.viewModel<LatestReactionsViewModel>(root, root, 19)
        LatestReactionsLoader(LatestReactionsFragment().apply { viewModel = screen }, null).invokeSuspend(Unit)
        val shown = ConfiguredBackend.await(screen.reactionsFlow) { !(it as List<*>?).isNullOrEmpty() } as List<*>
        // One row a commented article (their channels' articles synced for it), with a comment of its own.
        assertEquals(listOf(101L, 201L), shown.map { (it as CommentCell).comment.articleId }.sorted())
        val final = shown.map { it as CommentCell }.single { it.comment.articleId == 201L }
        assertEquals("What a final!", final.comment.comment)
        // Its author's profile is synced with it (the row's name and picture).
        assertEquals("Ada Berg", final.profile?.fullName)
        assertEquals(false, screen.loading.value)
    }

    @Test
    fun theEmptyViewShowsWhileTheScreenRefreshes() {
        val root = ConfiguredBackend.signIn()
        val screen = ConfiguredBackend.viewModel<LatestReactionsViewModel>(root, root, 19)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val empty = DataBindingUtil.inflate<ArticleCardBinding3>(activity.layoutInflater, R.layout.latest_reactions_empty_view, null, false)
        empty.lifecycleOwner = activity
        empty.setViewModel(screen)
        empty.executePendingBindings()
        // As a load after the first that finds no reactions turns it on (syncReactions).
        screen.mutableRefreshing.value = true
        empty.executePendingBindings()
        assertEquals(View.VISIBLE, empty.root.visibility)
    }
}
