@file:JvmName("NavControllerExtensions")

package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Opens the destination or action [resId] with [args], as the tab start screens do: the start
 * screen, which only opens the tab's first screen, leaves the back stack, so that screen is the
 * tab's first (with no back button, as a back press leaves the tab).
 */
fun NavController.navigateTo(resId: Int, args: Bundle?) =
    navigate(resId, args, NavOptions.Builder().setPopUpTo(graph.startDestinationId, true).build())
