package app.navhelper

import androidx.navigation.NavController
import androidx.navigation.NavGraph

object NavStackUtils {
    /** The screens on the controller's back stack; the graphs that hold them are not counted. */
    @JvmStatic
    fun backStackCount(controller: NavController): Int =
        controller.currentBackStack.value.count { it.destination !is NavGraph }
}
