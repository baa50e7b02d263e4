package app.channels

import androidx.core.view.children
import app.main.FromStart
import backend.BackendRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The bottom bar of the served configuration `shell` keeps its selected tab through a refresh. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("shell"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    @Test
    fun aSettingsRowsScreenStaysUpOnItsTab() {
        val user = FromStart()
        // The bar is looked up once, before any tap, and the title of its selected item at the end
        // tells which tab is current.
        val bar = user.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        user.tapTab("Instellingen", user.sees("Profiel bewerken"))
        user.tap("Profiel bewerken", user.sees("Department"))
        // Three real seconds pass before the settle, so work the app schedules after a delay has
        // run by the time the tab and screen are checked.
        Thread.sleep(3000)
        user.settle()
        assertEquals("Instellingen", bar.menu.findItem(bar.selectedItemId).title)
        user.shows("Department")
    }
}
