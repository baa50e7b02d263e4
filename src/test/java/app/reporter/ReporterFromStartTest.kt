package app.reporter

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The reporter from the start (misc: a Wall tab on a channel whose source is a reporter's). */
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

    /** Types [text] into the [index]th shown Compose text field, or else taps the [index]th clickable node. */
    private fun FromStart.act(index: Int, text: String? = null) {
        val nodes = composed().filter { it.config.contains(if (text != null) SemanticsActions.SetText else SemanticsActions.OnClick) }
            .distinctBy { it.id }
        val node = nodes[index]
        if (text != null) node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        else node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun aWrittenPostReachesTheStandInAndTheWall() {
        val user = FromStart()
        user.tapTab("Wall")
        user.tap(user.shown().first { it is FloatingActionButton })
        user.act(index = 0, text = "Roof lunch")
        user.act(index = 1, text = "Lunch on the roof at noon")
        assertTrue(user.composed().any { user.label(it).contains("Lunch on the roof at noon") })
        assertTrue(user.composed().any { user.label(it).contains("Staff wall") })
        user.act(index = 1) // the top bar's send
        val posted = URL(BackendRule.backend.rootUrl() + "v2/content/article/1000").readText()
        assertThat(posted, containsString("Lunch on the roof at noon"))
        assertThat(posted, containsString("\"wall\""))
        user.shows("Roof lunch")
    }
}
