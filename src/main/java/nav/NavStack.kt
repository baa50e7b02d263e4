package nav

import androidx.navigation.NavController

/** The back stack of a NavController. */
object NavStack {
    /** How many entries the back stack holds, the graphs included. */
    @JvmStatic
    fun backStackSize(navController: NavController): Int = navController.currentBackStack.value.size
}
