/*
 * Binds article cells by hand and checks where taps on them lead. post() fetches article 102's
 * view model, attaches an author profile, wraps both in a ReporterPostCell and binds that to the
 * inflated reporter-post layout. opening() then waits on the network client's action stream for a
 * BottomNavigationHandler and returns its second value, the content that the tap asked to show.
 * The tests tap the card, a social post's row, the edit button with its popup menu, and the
 * author's avatar.
 */
package lorvato

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.article.ArticleScreens
import app.articledetail.ArticleDetailViewModel
import app.attachments.BottomNavigationHandler
import app.main.actions
import app.search2.ArticleDetailContext2
import app.search2.ProfileContext
import app.ui.binding.ArticleCardBinding2
import backend.BackendRule
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPopupMenu

/** A reporter post's cell as a list binds it (ArticleCardBinding2): what a tap on each of its views does; a social post's row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReporterPostClickTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    /** Article 102, the signed-in user's post, with its author's profile as the list's rows carry it, bound in its cell. */
    private fun post(): ArticleCardBinding2 {
        val post = ArticleScreens.viewModel(ArticleScreens.articleDestination(102), 26, ArticleDetailViewModel::class.java).content
        // The uid "u1" is the value that the avatar test expects the opened profile to carry.
        val author = Profile("u1", "u1", "Ada Berg", "Ada", null, "Berg", null, null, null, "Newsroom", null, null, null, null, null, null, null)
        // copy replaces only authorsProfile, so the cell sees the post's own data with this
        // profile attached.
        val cell = ReporterPostCell(ArticleDetailContext2(post.articleDetail.copy(authorsProfile = author), post), emptyMap())
        // ArticleCardBinding2 wraps the inflated view directly, and the two variables are set on
        // it before binding.
        val binding = ArticleCardBinding2(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.cell_flex_reporterpost, null))
        binding.setVariable(1, cell)
        binding.setVariable(6, cell.getViewState())
        // executeBindings applies the variables at once, so the click handlers are in place before
        // any test performs a click.
        binding.executeBindings()
        return binding
    }

    /** What a tap in a list opens is first looked up among the tabs: the content that the tap asks the activity showing about. */
    private fun opening(post: ArticleCardBinding2): Any? =
        (ArticleScreens.await(post.toolbarModel.context2.networkClient.actions) { it is BottomNavigationHandler } as BottomNavigationHandler).second

    @Test
    fun aTapOnThePostOpensIt() {
        val post = post()
        post.root.performClick()
        // assertSame shows that the very context the cell was bound with is what the tap asks to
        // open.
        assertSame(post.toolbarModel.context2, opening(post))
    }

    @Test
    fun aTapOnASocialPostOpensIt() {
        val post = ArticleScreens.viewModel(ArticleScreens.articleDestination(101), 26, ArticleDetailViewModel::class.java).content
        val cell = SocialPostCell(ArticleDetailContext2(post.articleDetail, post), emptyMap())
        // The social cell supplies its own layoutId, so its row is inflated through
        // DataBindingUtil as a generic ViewDataBinding.
        val row = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), cell.layoutId, null, false)
        row.setVariable(1, cell)
        row.setVariable(6, cell.getViewState())
        // executePendingBindings binds now rather than on the next frame, so the row's click
        // handler exists before the tap.
        row.executePendingBindings()
        row.root.performClick()
        val asked = ArticleScreens.await(post.networkClient.actions) { it is BottomNavigationHandler } as BottomNavigationHandler
        // The row's tap asks to open the context that the social cell holds, the same object and
        // not a copy.
        assertSame(cell.context, asked.second)
    }

    @Test
    fun thePostsEditButtonShowsItsEditMenu() {
        post().thumbnailView.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Each title is split on spaces and only its last word is compared, in the menu's order.
        assertEquals(listOf("edit", "delete"), (0 until menu.size()).map { menu.getItem(it).title!!.split(' ').last() })
    }

    @Test
    fun aTapOnThePostsAuthorOpensTheirProfile() {
        val post = post()
        post.avatarView.performClick()
        // The avatar tap asks for a ProfileContext whose profile is the one given to the cell in
        // post().
        assertEquals("u1", (opening(post) as ProfileContext).profile.uid)
    }
}
