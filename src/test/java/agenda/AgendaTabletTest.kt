package agenda

import agenda2.RefreshFragment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.descendants
import app.main.FromStart
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.time.Instant
import java.util.Date
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The agenda channel of the served configuration `social` on a tablet, from the settings tab's row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class AgendaTabletTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("social"))
        @AfterClass @JvmStatic fun stopBackend() { BackendRule.stop() }
    }

    /**
     * On a tablet the agenda's pager has a second page, the agenda's own copy of the channel with
     * its pull to refresh (RefreshFragment), beside the events and the detail pane.
     */
    @Test
    fun theTabletAgendaOpensItsSecondPage() {
        val user = openAgenda()
        user.shows("Empty channel title")
        assertTrue(user.composed().any { user.label(it) == "Quay lantern walk" })
        val tabs = user.shown().filterIsInstance<TabLayout>().single()
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        user.settle()
        assertTrue(user.fragments().filterIsInstance<RefreshFragment>().single().isResumed)
        user.snapshot("target/agenda-tablet.png")
    }

    /**
     * A pull on the second page refreshes the agenda: an event that the stand-in serves after the
     * agenda has loaded shows among its events.
     */
    @Test
    fun aPullOnTheSecondPageShowsANewEvent() {
        val user = openAgenda()
        val tabs = user.shown().filterIsInstance<TabLayout>().single()
        tabs.getTabAt(1)!!.select()
        user.settle()
        post("v2/content/article", "{\"article\":{\"title\":\"Harbour fireworks\",\"content\":\"<p>Over the quay.</p>\"},\"sourceIds\":[3],\"tags\":[\"events\"]}")
        pull(user)
        tabs.getTabAt(0)!!.select()
        user.settle { user.composed().any { user.label(it) == "Harbour fireworks" } }
        user.snapshot("target/agenda-pulled.png")
    }

    /**
     * Two events bookmarked from the detail pane are the second page's after a pull there: each
     * listed under a header of its own day.
     */
    @Test
    fun theSecondPageListsTheBookmarkedEventsUnderTheirDays() {
        val user = openAgenda()
        val events = mapOf("Quay lantern walk" to "2026-12-20T18:00:00Z", "Boat builders open day" to "2026-12-27T10:00:00Z")
        for (title in events.keys) {
            user.composed().first { SemanticsActions.OnClick in it.config && nodes(it).any { node -> user.label(node) == title } }.config[SemanticsActions.OnClick].action!!()
            user.settle { user.shown().any { it.contentDescription == "Add to bookmarks" } }
            user.tap(user.shown().first { it.contentDescription == "Add to bookmarks" })
        }
        user.shown().filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        user.settle()
        pull(user)
        val expected = events.flatMap { (title, start) -> listOf(DateFormat.getDateInstance(DateFormat.LONG).format(Date.from(Instant.parse(start))).uppercase(), title) }
        val page = user.fragments().filterIsInstance<RefreshFragment>().single().requireView() as ViewGroup
        // The window is drawn, so that the page's list lays out its rows.
        user.settle()
        user.snapshot("target/agenda-bookmarked.png")
        assertEquals(expected, page.descendants.filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.map { user.label(it) }.filter { it in expected }.toList())
    }

    /** From the start, through the More tab, to the agenda with its first events shown. */
    private fun openAgenda() = FromStart().also { user ->
        user.tapTab("More", user.sees("Quay events agenda"))
        user.tap("Quay events agenda", user.sees("Empty channel title", "Quay lantern walk"))
    }

    /** The finger goes down on the second page and is drawn down 600 pixels. */
    private fun pull(user: FromStart) {
        val page = user.fragments().filterIsInstance<RefreshFragment>().single().requireView()
        val start = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            page.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, page.width / 2f, 100f + step * 60, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** [root] and every node under it. */
    private fun nodes(root: SemanticsNode) = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()

    private fun post(path: String, json: String) = (URL(BackendRule.backend.rootUrl() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.use { it.readBytes().decodeToString() }
    }
}
