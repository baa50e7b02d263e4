package app.comments

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.view.children
import com.renmetix.androidcore.content.peoplefinder.profile.card.ProfileCardFragment
import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment
import androidx.core.view.descendants
import app.main.FromStart
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.tzorg.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment
import flagcontent.FlagContentAction
import backend.BackendRule
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Comments, likers and profiles, from the start over the stand-in's "social" configuration. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentsFromStartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendRule.start(BackendRule.route("social"))
            backend = BackendRule.backend
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** A post flagged from its toolbar's more menu, then a tap on a liker opens their profile. */
    @Test
    fun aFlaggedPostIsReportedAndALikerOpensTheirProfile() {
        val user = FromStart()
        user.tapTab("Harbour")
        user.tap("Harbour crane gets a new coat")
        user.tap(user.shown().filterIsInstance<ArticleToolBarView>().single().descendants.first { it.contentDescription == "More" })
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        user.settle()
        sendFlagReport(user, "Wrong crane in the photo")
        assertTrue(inboxAtTheStandIn().contains("Wrong crane in the photo"))

        // The modern like's label under the article: its likers.
        user.tap(user.shown().filterIsInstance<ArticleToolBarView>().single().descendants.filterIsInstance<TextView>().first { it !is Button && it.isClickable })
        user.tap("Ben Holm")
        assertTrue(user.fragments().any { it is ProfileDetailFragment && it.isResumed })
    }

    /** The flag screen's reason, typed, and its send action. */
    private fun sendFlagReport(user: FromStart, reason: String) {
        val screen = user.fragments().single { it is FlagUserGeneratedContentFragment && it.isResumed } as FlagUserGeneratedContentFragment
        screen.viewModel.updateTextField(reason)
        FlagContentAction(screen, 1).invoke()
        user.settle()
    }

    /** The events uploaded to the stand-in, as JSON. */
    private fun inboxAtTheStandIn(): String {
        val data = BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(backend) as Map<*, *>
        return data["inbox"].toString()
    }
}
