package app.comments

import android.widget.Button
import android.widget.TextView
import app.main.StandInApp
import com.renmetix.androidcore.content.peoplefinder.profile.card.ProfileCardFragment
import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment
import android.text.Spanned
import android.view.View
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.descendants
import app.main.FromStart
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.tzorg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import backend.BackendRule
import backend.BackendStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
        user.tapTab("Harbour", user.sees("Harbour crane gets a new coat"))
        user.tap("Harbour crane gets a new coat")
        user.tap(user.shown().filterIsInstance<ArticleToolBarView>().single().descendants.first { it.contentDescription == "More" })
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        user.settle()
        sendFlagReport(user, "Wrong crane in the photo")
        assertTrue(StandInApp.idleUntil { atTheStandIn("inbox").contains("\"report\":\"Wrong crane in the photo\",\"articleId\":503,\"contentType\":\"article\"") })

        // The modern like's label under the article: its likers.
        user.tap(user.shown().filterIsInstance<ArticleToolBarView>().single().descendants.filterIsInstance<TextView>().first { it !is Button && it.isClickable }, user.sees("Ben Holm"))
        user.tap("Ben Holm")
        user.settle { user.showsIn<ProfileDetailFragment>("Ben Holm") }
    }

    /**
     * An article's comments, listed with their authors; a comment typed in the comments screen, and a
     * reply typed in a comment's replies screen, reach the stand-in and show.
     */
    @Test
    fun aTypedCommentAndAReplyReachTheStandInAndShow() {
        val user = openComments()
        user.shows("Cleo Dahl")
        // Cleo's comment mentions Ben and names a page (the entities of its served meta): both are links.
        val cleo = user.text("Was it the original red?").text as Spanned
        assertEquals(listOf("@Ben Holm", "example.org/crane"), cleo.getSpans(0, cleo.length, MentionSpan::class.java)
            .sortedBy { cleo.getSpanStart(it) }.map { cleo.substring(cleo.getSpanStart(it), cleo.getSpanEnd(it)) })
        // The authors' profiles, fetched by the screen's author sync off the main thread, join the main collection.
        StandInApp.idleUntil { mainCollection().containsAll(listOf("u2", "u3")) }
        assertTrue(mainCollection().containsAll(listOf("u2", "u3")))
        // A comment of one's own, then a reply to Ben's comment in its replies screen.
        type(user, "Fresh paint suits it.")
        StandInApp.idleUntil { atTheStandIn("comments").contains("parent_id=null, uid=u1, author=Ada Berg, text=Fresh paint suits it.") }
        assertTrue(atTheStandIn("comments").contains("parent_id=null, uid=u1, author=Ada Berg, text=Fresh paint suits it."))
        user.settle { user.shown().any { it is TextView && it.text.contains("Fresh paint suits it.") && (it.parent as View).id != R.id.comments_edit_bar } }
        // The replies button of the first comment, Ben's.
        user.tap(user.text("Comments replies button"))
        type(user, "Yes, the same red.")
        StandInApp.idleUntil { atTheStandIn("comments").contains("parent_id=14, uid=u1, author=Ada Berg, text=Yes, the same red.") }
        assertTrue(atTheStandIn("comments").contains("parent_id=14, uid=u1, author=Ada Berg, text=Yes, the same red."))
        user.shows("It looks great from the quay.")
        // Inside its replies screen, Ben's comment shows no replies button.
        assertTrue(user.shown().none { it is TextView && it.text.contains("Comments replies button") })
        user.settle { user.shown().any { it is TextView && it.text.contains("Yes, the same red.") && (it.parent as View).id != R.id.comments_edit_bar } }
    }

    /** A comment's text in the served body colour, on its bubble in the served comment bubble colour (the social theme's). */
    @Test
    fun aCommentIsDrawnOnItsBubbleColour() {
        val body = openComments().text("It looks great from the quay.")
        assertEquals(Color.parseColor("#212121"), body.currentTextColor)
        assertEquals(Color.parseColor("#F5F5F5"), ((body.parent.parent as View).background as ColorDrawable).color)
    }

    /** A comment flagged from its more menu reaches the stand-in; a tap on a comment's author opens their profile card. */
    @Test
    fun aFlaggedCommentIsReportedAndItsAuthorOpensTheirCard() {
        val user = openComments()
        user.tap(user.shown().first { it.id == R.id.comment_vote })
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        user.settle()
        sendFlagReport(user, "Not about the crane")
        assertTrue(StandInApp.idleUntil { atTheStandIn("inbox").contains("\"report\":\"Not about the crane\",\"articleId\":503,\"contentType\":\"comment\",\"commentId\":14") })

        user.tap("Ben Holm")
        user.settle { user.showsIn<ProfileCardFragment>("Ben Holm") }
    }

    /** A comment that comes without text (a copy of Cleo's, later) is listed with the others. */
    @Test
    fun aCommentWithoutTextIsListedWithTheOthers() {
        @Suppress("UNCHECKED_CAST")
        val comments = (BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(backend) as Map<*, *>)["comments"] as MutableList<Any?>
        val bare = LinkedHashMap(comments.first { (it as Map<*, *>)["id"] == 15L } as Map<*, *>).apply { remove("text"); remove("meta"); put("id", 16L); put("cdate", 1765810800000L) }
        comments.add(bare)
        try {
            openComments()
        } finally {
            comments.remove(bare)
        }
    }

    /** The settings row of type profile_wall opens the profile card. */
    @Test
    fun theProfileWallRowOpensTheProfileCard() {
        val user = FromStart()
        user.tapTab("More", user.sees("My wall"))
        user.tap("My wall")
        user.settle { user.showsIn<ProfileCardFragment>("Ada Berg") }
    }

    /** From the start, the Harbour tab's article and its toolbar's comments button: the comments are listed. */
    private fun openComments() = FromStart().also { user ->
        user.tapTab("Harbour", user.sees("Harbour crane gets a new coat"))
        user.tap("Harbour crane gets a new coat")
        user.tap(user.shown().filterIsInstance<ArticleToolBarView>().single().descendants.first { it.isClickable })
        // The comments arrive from the stand-in after the screen opens, under its spinner: a user waits for them.
        StandInApp.idleUntil { user.shown().any { it is TextView && it.text.contains("It looks great from the quay.") } }
        user.shows("Ben Holm")
        user.shows("It looks great from the quay.")
    }

    /** [text] typed in the shown comment field, and a tap on send. */
    private fun type(user: FromStart, text: String) {
        user.shown().filterIsInstance<MentionsEditText>().single { (it.parent as View).id == R.id.comments_edit_bar }.setText(text)
        user.tap(user.shown().single { it.id == R.id.comments_send })
    }

    /** The flag screen's reason, typed in its field, and a tap on its top bar's send action (after the back button). */
    private fun sendFlagReport(user: FromStart, reason: String) {
        user.composed().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(reason))
        user.settle()
        user.composed().filter { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }[1].config[SemanticsActions.OnClick].action!!()
        user.settle()
    }

    /** The uids of the app's main profile collection. */
    private fun mainCollection() = runBlocking(Dispatchers.IO) {
        StandInApp.component.database.run { collectionProfileDao().getProfileIds(profileCollectionDao().getMainCollection().id) }
    }

    /** The stand-in's data under [key] (its comments; "inbox": the events uploaded to it), as text. */
    private fun atTheStandIn(key: String): String {
        val data = BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(backend) as Map<*, *>
        return data[key].toString()
    }
}
