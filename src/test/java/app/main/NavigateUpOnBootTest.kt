/*
 * Checks NavigateUpOnBoot on its own, in a plain AppCompatActivity under a plain Application, so
 * none of the app's own start code runs. A NavHostFragment is placed in a container with the id
 * R.id.nav_host_fragment and given a two-route graph. The controller is sent to "detail", and
 * onResult must bring it back to "start".
 */
package app.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.renmetix.tzorg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigateUpOnBootTest {
    @Test
    fun popsTheMainNavigationHostDownToItsStartDestination() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme, so the theme is set before setup creates the
        // activity.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists on the next line; it is
        // also made the primary navigation fragment.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<Fragment>("detail")
        }
        navController.navigate("detail")
        assertEquals("detail", navController.currentDestination?.route)

        // onResult takes only the activity; the graph and its back stack come from the host placed
        // above.
        NavigateUpOnBoot(false).onResult(activity)

        // The screens above the start destination are popped; the start destination stays (the graph's own entry is no screen).
        assertEquals("start", navController.currentDestination?.route)
    }
}
