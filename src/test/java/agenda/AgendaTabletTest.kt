package agenda

import agenda2.RefreshFragment
import app.main.FromStart
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val user = FromStart()
        user.tapTab("More")
        user.tap("Quay events agenda")
        user.shows("Empty channel title")
        assertTrue(user.composed().any { user.label(it) == "Quay lantern walk" })
        val tabs = user.shown().filterIsInstance<TabLayout>().single()
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        user.settle()
        assertTrue(user.fragments().filterIsInstance<RefreshFragment>().single().isResumed)
        user.snapshot("target/agenda-tablet.png")
    }
}
