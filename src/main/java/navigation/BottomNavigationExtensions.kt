package navigation

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.tzorg.R

/**
 * Gives every tab of the bottom navigation a back stack of its own. Each graph of [navGraphIds]
 * gets a NavHostFragment in [fragmentManager] (tagged by its position, in the content container),
 * kept across calls, so a restored screen finds its hosts again. The menu item whose id is a
 * graph's id shows that graph's host and detaches the others; selecting the shown item again
 * returns its host to its first screen. A deep link in [intent] goes to the host whose graph
 * holds it, and selects that tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    intent: Intent,
) {
    // graph id (= menu item id) -> tag of its host
    val hostTags = LinkedHashMap<Int, String>()
    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(R.id.content_nav_host_fragment, it, tag).commitNow()
            }
        hostTags[host.navController.graph.id] = tag
    }
    // The selected tab keeps its host when the screen is rebuilt. Before the tabs are loaded the menu
    // is empty and no host shows: the bar's binding selects the first tab once it has built them.
    var shownGraphId: Int? = selectedItemId.takeIf { it in hostTags }
    showHost(fragmentManager, hostTags, shownGraphId)

    for ((graphId, tag) in hostTags) {
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment
        if (host.navController.handleDeepLink(intent)) {
            shownGraphId = graphId
            showHost(fragmentManager, hostTags, graphId)
            if (menu.findItem(graphId) != null) selectedItemId = graphId
            break
        }
    }

    setOnItemSelectedListener { item ->
        // After the state is saved no transaction may run; the selection is refused.
        if (fragmentManager.isStateSaved || item.itemId !in hostTags) return@setOnItemSelectedListener false
        if (item.itemId != shownGraphId) {
            shownGraphId = item.itemId
            showHost(fragmentManager, hostTags, item.itemId)
        }
        true
    }
    // A rebuilt menu holds its first item as selected already, so the binding's selection of it
    // arrives here: a tab whose host does not show yet is shown.
    setOnItemReselectedListener { item ->
        if (item.itemId != shownGraphId && item.itemId in hostTags && !fragmentManager.isStateSaved) {
            shownGraphId = item.itemId
            showHost(fragmentManager, hostTags, item.itemId)
            return@setOnItemReselectedListener
        }
        val host = hostTags[item.itemId]?.let { fragmentManager.findFragmentByTag(it) } as NavHostFragment?
        // The tab's first screen: its start screen has left the stack as it opened that one.
        host?.navController?.let { nav -> nav.currentBackStack.value.firstOrNull { it.destination !is NavGraph }?.let { nav.popBackStack(it.destination.id, false) } }
    }
}

/** Attaches the host of [graphId], makes it the primary navigation fragment, detaches the rest (all, for null). */
private fun showHost(fragmentManager: FragmentManager, hostTags: Map<Int, String>, graphId: Int?) {
    val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
    for ((id, tag) in hostTags) {
        val host = fragmentManager.findFragmentByTag(tag) ?: continue
        if (id == graphId) {
            transaction.attach(host).setPrimaryNavigationFragment(host)
        } else {
            transaction.detach(host)
        }
    }
    transaction.commitNow()
}
