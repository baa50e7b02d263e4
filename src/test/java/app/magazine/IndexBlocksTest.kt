/*
 * Opens the app on a served configuration whose channel index puts article blocks above its
 * channels, then walks the index's first five adapter positions. For each position it waits until
 * the block shows the expected title, opens that article, checks the shown article view's loaded
 * HTML, and presses back before the next position. A block's title shows either as a TextView
 * inside the block's view holder or as a Compose node anywhere on the screen. The test picks a
 * view tap or a direct OnClick call to match.
 */
package app.magazine

import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.descendants
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.FromStart
import backend.BackendRule
import com.renmetix.androidcore.engine.article.ArticleWebView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The channel index of the served configuration `content-index-blocks`: its article blocks above its channels. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IndexBlocksTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("content-index-blocks"))
        @AfterClass @JvmStatic fun stopBackend() { BackendRule.stop() }
    }

    /** Each block (section, carousel, bricks, articles carousel, bulletin carousel) shows its channel's first article, and a tap on it opens it. */
    @Test
    fun eachBlockShowsItsArticlesAndATapOpensOne() {
        val user = FromStart()
        // Entry i is adapter position i. It holds the title to find in that block and a phrase
        // that the opened article's loaded HTML must contain. A title repeats when two blocks lead
        // with the same article, e.g. positions 2 and 3 both expect the ferry article and "every
        // half hour".
        val opened = listOf(
            "Rowing club takes the regatta" to "won the regatta", "Rowing club takes the regatta" to "won the regatta",
            "Harbour ferry gets a night timetable" to "every half hour", "Harbour ferry gets a night timetable" to "every half hour",
            "Rowing club takes the regatta" to "won the regatta"
        )
        for ((position, article) in opened.withIndex()) {
            // Looked up again each round, after the previous back press has settled. Scrolling
            // first lets the holder for the position be laid out; otherwise
            // findViewHolderForAdapterPosition gives null and the !! in block() throws.
            val index = user.views().filterIsInstance<RecyclerView>().first()
            index.scrollToPosition(position)
            // The blocks' articles come from the stand-in; the bulletin carousel's cells are composed.
            fun block() = index.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
            fun title() = block().descendants.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == article.first }
            // The Compose check searches every shown node, not only the block, because composed
            // cells are found through the window's Compose roots.
            user.settle { title() != null || user.composed().any { user.label(it) == article.first } }
            // single() throws when no article view or several are shown; settle's runCatching
            // counts that as not yet, and only its final assert fails.
            val opened = { shadowOf(user.shown().filterIsInstance<ArticleWebView>().single()).lastLoadDataWithBaseURL.data.contains(article.second) }
            val title = title()
            if (title != null) user.tap(title, opened) else {
                // A composed cell has no clickable View, so the walk goes up the parent chain from
                // the labelled node to the nearest node carrying OnClick and calls that action
                // directly.
                generateSequence(user.composed().first { user.label(it) == article.first }) { it.parent }
                    .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
                user.settle(opened)
            }
            user.activity.onBackPressedDispatcher.onBackPressed()
            user.settle()
        }
    }
}
