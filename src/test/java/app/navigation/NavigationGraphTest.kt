/*
 * Inflates the app's navigation graphs with real fragment and dialog navigators and checks their
 * structure, without navigating anywhere. One test covers the five content tab graphs: their ids,
 * the index argument on each start destination, and the fragment classes that chosen actions lead
 * to. The other covers the main graph's start screens and the logout action. Each graph gets a
 * fresh activity and provider from inflate, and className resolves actions down to concrete
 * screens.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavInflater
import com.renmetix.tzorg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationGraphTest {
    /**
     * Builds a set-up FragmentActivity so both navigators have a FragmentManager. The provider
     * needs the graph navigator as well, because nested graphs inflate through it.
     */
    private fun inflate(graph: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return NavInflater(activity, provider).inflate(graph)
    }

    private fun className(graph: NavGraph, action: Int): String {
        // Throws if the action or its destination is missing, so an action that was renamed fails
        // here rather than later.
        var dest = graph.findNode(graph.getAction(action)!!.destinationId)!!
        // A destination can itself be a nested graph; following start destinations down reaches
        // the actual screen.
        while (dest is NavGraph) dest = dest.findNode(dest.startDestinationId)!!
        // Anything that is neither a fragment nor a dialog destination fails the cast and fails
        // the test.
        return (dest as? FragmentNavigator.Destination)?.className ?: (dest as DialogFragmentNavigator.Destination).className
    }

    @Test
    fun eachTabGraphStartsAtItsIndexAndReachesTheScreensTheCodeNames() {
        val tabs = listOf(R.navigation.content_navigation_0, R.navigation.content_navigation_1, R.navigation.content_navigation_2,
            R.navigation.content_navigation_3, R.navigation.content_navigation_4)
        val itemIds = listOf(R.id.content_navigation_0, R.id.content_navigation_1, R.id.content_navigation_2,
            R.id.content_navigation_3, R.id.content_navigation_4)
        tabs.forEachIndexed { index, id ->
            val graph = inflate(id)
            // the bottom bar's item ids are the graph ids
            assertEquals(itemIds[index], graph.id)
            val start = graph.findNode(graph.startDestinationId)!!
            // The default of a tab's index argument equals its position: content_navigation_0
            // starts with 0, content_navigation_4 with 4.
            assertEquals(index, start.arguments["index"]!!.defaultValue)
        }
        val graph = inflate(R.navigation.content_navigation_2)
        assertEquals("com.renmetix.androidcore.content.settings.BasicTableFragment", className(graph, R.id.to_basicTableFragment))
        assertEquals("com.renmetix.androidcore.content.search.SearchFragment", className(graph, R.id.to_searchFragment))
        assertEquals("com.renmetix.androidcore.content.peoplefinder.profile.card.ProfileCardFragment",
            (graph.findNode(R.id.profileCardFragment) as DialogFragmentNavigator.Destination).className)
    }

    @Test
    fun theMainGraphHoldsTheStartScreensAndLogoutLeavesContent() {
        val graph = inflate(R.navigation.navigation)
        listOf(R.id.contentFragment, R.id.loginFragment, R.id.appDisabledFragment, R.id.wizardFragment).forEach { assertEquals(it, graph.findNode(it)!!.id) }
        val logout = graph.findNode(R.id.contentFragment)!!.getAction(R.id.logout_from_content)!!
        assertEquals(R.id.loginFragment, logout.destinationId)
        // Popping up to contentFragment removes the content from the back stack, so going back
        // from login cannot return to it.
        assertEquals(R.id.contentFragment, logout.navOptions!!.popUpToId)
    }
}
