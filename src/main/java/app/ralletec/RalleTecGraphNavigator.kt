package app.ralletec

import android.os.Bundle
import app.shared.ActionHolder
import navigation.NavigatorExtras
import lorrirex.NavBackStackEntry
import lorrirex.NavDestination
import lorrirex.NavGraph
import lorrirex.NavGraphNavigatorBase
import lorrirex.NavOptionsBase
import lorrirex.NavigatorName
import lorrirex.NavigatorProvider

/**
 * A graph navigator that can hand dynamic graph destinations over to an [ActionHolder].
 *
 * When a [RalleTecGraphDestination] names a module and [ActionHolder.isAllowed] accepts it, the
 * entry is passed to [ActionHolder.navigateDynamic]; every other entry is navigated by the base
 * navigator. Each pending destination receives the destination made by
 * [defaultProgressDestination] as its start destination.
 */
@NavigatorName("navigation")
class RalleTecGraphNavigator(
    val navigatorProvider: NavigatorProvider,
    val actionHolder: ActionHolder
) : NavGraphNavigatorBase(navigatorProvider) {
    /**
     * Graphs listed here get a progress start destination in onPostNavigate and are then removed
     * from the list.
     */
    val pendingDestinations = mutableListOf<RalleTecGraphDestination>()

    /**
     * This must be set before onPostNavigate finds a pending destination, or that call throws.
     * With an empty list it may stay null.
     */
    var defaultProgressDestination: (() -> NavDestination)? = null

    /**
     * Graphs made here are RalleTecGraphDestination, so navigate can check their moduleName.
     */
    override fun createDestination(): NavGraph = RalleTecGraphDestination(this, navigatorProvider)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptionsBase?,
        navigatorExtras: NavigatorExtras?
    ) {
        // Entries are handled one at a time, and each base call gets a one-entry list.
        for (entry in entries) {
            val dest = entry.destination
            val extras = navigatorExtras

            when {
                dest is RalleTecGraphDestination -> {
                    val moduleName = dest.moduleName
                    if (moduleName != null && actionHolder.isAllowed(moduleName)) {
                        actionHolder.navigateDynamic(entry, extras, moduleName)
                    } else {
                        // Process with the base navigator
                        super.navigate(
                            listOf(entry),
                            navOptions,
                            extras
                        )
                    }
                }

                else -> {
                    // Process with the base navigator
                    super.navigate(
                        listOf(entry),
                        navOptions,
                        extras
                    )
                }
            }
        }
    }

    override fun onPostNavigate(savedState: Bundle) {
        // The iterator lets each destination be removed during the loop without a
        // ConcurrentModificationException.
        val iterator = pendingDestinations.iterator()
        while (iterator.hasNext()) {
            val dest = iterator.next()

            // This is checked per destination, so an empty list never throws. The failing
            // destination and any after it stay pending.
            val progressDestination = defaultProgressDestination
                ?: throw IllegalStateException("You must set a default progress " +
                        "destination using RalleTecGraphNavigator.installDefaultProgressDestination " +
                        "or pass in an DynamicInstallMonitor in the DynamicExtras.\n" +
                        "Alternatively, when using NavHostFragment make sure to swap it " +
                        "with RalleTecHostFragment. This will take care of setting the " +
                        "default progress destination for you.")
            // A fresh destination is built for each pending graph, so no instance is shared
            // between graphs.
            val destination = progressDestination()

            // The node is added before its id becomes the start destination, so the start id names
            // a node the graph holds.
            dest.addDestination(destination)
            dest.startDestinationId = destination.id
            iterator.remove()
        }
    }

    /**
     * Nothing is saved, so pending destinations are not kept across a state restore.
     */
    override fun onSaveState() = Bundle.EMPTY
}
