package app.ralletec

import app.shared.ActionHolder
import host.HostActivity
import navigation.NavigatorExtras
import lorrirex.ActivityNavigatorBase
import lorrirex.NavBackStackEntry
import lorrirex.NavDestinationActivity
import lorrirex.NavOptionsBase
import lorrirex.NavigatorName

/**
 * An activity navigator that can hand dynamic destinations over to an [ActionHolder].
 *
 * When a [DynamicActivityDestination] names a module and [ActionHolder.isAllowed] accepts it, the
 * entry is passed to [ActionHolder.navigateDynamic]. Every other entry is navigated by the base
 * navigator.
 */
@NavigatorName("activity")
class DynamicActivityNavigator(
    activity: HostActivity,
    val actionHolder: ActionHolder
) : ActivityNavigatorBase(activity) {

    /**
     * Reading packageName here makes construction fail if the host cannot report one.
     */
    init {
        // The host has to report a package name.
        val packageName: String = activity.packageName
    }

    /**
     * Destinations made here are DynamicActivityDestination, so navigate can check their
     * moduleName.
     */
    override fun createDestination(): NavDestinationActivity = DynamicActivityDestination(this)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptionsBase?,
        navigatorExtras: NavigatorExtras?
    ) {
        // Entries are handled one at a time, so a single call can mix dynamic handoffs and base
        // navigation. The base navigator always gets a one-entry list.
        for (entry in entries) {
            val dest = entry.destination
            val extras = navigatorExtras

            when {
                dest is DynamicActivityDestination -> {
                    val moduleName = dest.moduleName
                    // A null module name, or one the holder refuses, falls through to the base
                    // navigator.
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
}
