package app.reporter

import androidx.compose.ui.semantics.SemanticsActions
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.descendants
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import app.main.FromStart
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.net.URL
import org.hamcrest.CoreMatchers.containsString
import org.hamcrest.MatcherAssert.assertThat
import org.junit.Assert.assertTrue
import backend.BackendRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The reporter from the start (misc: a Wall tab on a channel whose source is a reporter's): a post with a tag, then its edit from its card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReporterFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("misc"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** Types [text] into the [index]th shown Compose text field, or else taps the [index]th clickable node; then settles (until [until]). */
    private fun FromStart.act(index: Int, text: String? = null, until: (() -> Boolean)? = null) {
        val nodes = composed().filter { it.config.contains(if (text != null) SemanticsActions.SetText else SemanticsActions.OnClick) }
            .distinctBy { it.id }
        val node = nodes[index]
        if (text != null) node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        else node.config[SemanticsActions.OnClick].action!!()
        settle(until)
    }

    private fun read(path: String) = runCatching { URL(BackendRule.backend.rootUrl() + path).readText() }.getOrDefault("")

    @Test
    fun theEditorBehindTheTagEditorSurvivesARotationAndTheAppGoingToTheBackground() {
        val user = FromStart()
        user.tapTab("Wall")
        user.tap(user.shown().first { it is FloatingActionButton })
        // The tags row opens the tag editor in the editor's place: the editor waits behind it without a view.
        user.composed().first { row -> row.children.any { user.label(it) == "TAGS" } }.config[SemanticsActions.OnClick].action!!()
        user.settle()
        // The device turns, then the user leaves the app and comes back: the turned activity's state is saved with the editor in it.
        user.recreate()
        user.controller.pause().stop().saveInstanceState(Bundle()).restart().resume()
        assertTrue(user.fragments().any { it is EditPostTagsFragment && it.isResumed })
    }

    @Test
    fun aWrittenPostReachesTheStandInAndTheWall() {
        val user = FromStart()
        user.tapTab("Wall")
        user.tap(user.shown().first { it is FloatingActionButton })
        user.act(index = 0, text = "Roof lunch")
        user.act(index = 1, text = "Lunch on the roof at noon")
        // The user leaves the app and comes back: the editor's draft is kept with the activity's state, and the text stays.
        user.controller.pause().stop().saveInstanceState(Bundle()).restart().resume()
        user.settle()
        assertTrue(user.composed().any { user.label(it).contains("Lunch on the roof at noon") })
        assertTrue(user.composed().any { user.label(it).contains("Staff wall") })
        // The tags row opens the tag editor: a typed tag, its add button, the top bar's done button.
        user.composed().first { row -> row.children.any { user.label(it) == "TAGS" } }.config[SemanticsActions.OnClick].action!!()
        user.settle()
        val tagEditor = user.fragments().filterIsInstance<EditPostTagsFragment>().single().requireView() as ViewGroup
        val input = tagEditor.descendants.filterIsInstance<EditText>().single()
        input.setText("lunch")
        (input.parent as ViewGroup).descendants.filterIsInstance<ImageButton>().single().performClick()
        val bar = tagEditor.descendants.filterIsInstance<Toolbar>().single()
        bar.menu.performIdentifierAction(bar.menu.getItem(0).itemId, 0)
        user.settle()
        // The top bar's send: the post reaches the stand-in, and the wall shows it sent (no stop mark of its sending).
        user.act(index = 1) { read("v2/content/article/1000").contains("Lunch on the roof at noon") && user.shown().any { it is TextView && it.text.contains("Roof lunch") } &&
            user.shown().none { it is ProgressBar && it.hasOnClickListeners() } }
        val posted = read("v2/content/article/1000")
        assertThat(posted, containsString("Lunch on the roof at noon"))
        assertThat(posted, containsString("\"wall\""))
        assertThat(posted, containsString("\"tags\":[\"lunch\"]"))
        user.shows("Roof lunch")
        // The post's card on the wall: its edit button's menu, then the editor over the post: the new title reaches the stand-in with the post's text and tags, and the wall shows it.
        user.tap(user.shown().first { it.contentDescription == "Edit" })
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        user.settle { user.composed().any { user.label(it).contains("Lunch on the roof at noon") } }
        user.act(index = 0, text = "Lunch moved to one")
        user.act(index = 1) { read("v2/content/article/1000").contains("Lunch moved to one") && user.shown().any { it is TextView && it.text.contains("Lunch moved to one") } }
        val edited = read("v2/content/article/1000")
        assertThat(edited, containsString("Lunch moved to one"))
        assertThat(edited, containsString("Lunch on the roof at noon"))
        assertThat(edited, containsString("\"tags\":[\"lunch\"]"))
        user.shows("Lunch moved to one")
        // The stand-in goes out of reach: a new post's upload fails, and the wall shows the post with the stop mark of its
        // sending; a tap on the mark cancels the post, which leaves the wall. (The stand-in stays stopped: this test comes last.)
        // Without the stand-in the looper does not go quiet: each step waits for what it shows.
        BackendRule.backend.stop()
        fun typed(text: String) = { user.composed().any { user.label(it).contains(text) } }
        user.tap(user.shown().first { it is FloatingActionButton }, typed("Staff wall"))
        user.act(index = 0, text = "Quay clean-up", until = typed("Quay clean-up"))
        user.act(index = 1, text = "Bring gloves", until = typed("Bring gloves"))
        fun stop() = user.shown().filter { it is ProgressBar && it.hasOnClickListeners() }
        user.act(index = 1) { user.shown().any { it is TextView && it.text == "Quay clean-up" } && stop().size == 1 }
        user.tap(stop().single()) { user.shown().none { it is TextView && it.text == "Quay clean-up" } && stop().isEmpty() }
    }
}
