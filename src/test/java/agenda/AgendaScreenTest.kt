package agenda

import app.main.FromStart
import backend.BackendRule
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.content.agenda.AgendaFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The agenda channel of the served configuration `social` (contextual layout agenda), from the settings tab's row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgendaScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("social"))
        @AfterClass @JvmStatic fun stopBackend() { BackendRule.stop() }
    }

    /**
     * The agenda shows its events as agenda rows: a date header over each day's first event, its
     * times and location; its page binds over the agenda's own view model, and its list is not
     * reloaded again and again.
     */
    @Test
    fun theAgendaShowsItsEventsUnderDateHeaders() {
        val user = FromStart()
        user.tapTab("More", user.sees("Quay events agenda"))
        user.tap("Quay events agenda", user.sees("Quay lantern walk", "See the yard at work."))
        val agenda = user.fragments().filterIsInstance<AgendaFragment>().single()
        assertSame(agenda.viewModel, user.fragments().filterIsInstance<AgendaItemsFragment>().single().viewModelLazy.value)
        val shown = user.composed().map { user.label(it) }.filter { it.isNotEmpty() }
        assertEquals(listOf(
            "December 20, 2026", "6:00 PM – 8:00 PM", "8:00 PM", "2:00:00", "Quay lantern walk", "Location", "North quay", "A walk along the lit quay. x",
            "December 27, 2026", "10:00 AM – 4:00 PM", "4:00 PM", "6:00:00", "Boat builders open day", "Location", "Old yard", "See the yard at work. x"
        ), shown)
        // The list stays as loaded: nothing rewrites the tables that its paged source observes.
        val grid = user.shown().filterIsInstance<PagedGridView>().single()
        val cells = grid.cells
        user.settle()
        assertSame(cells, grid.cells)
        user.snapshot("target/agenda.png")
    }
}
