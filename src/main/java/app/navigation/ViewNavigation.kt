package app.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The navigation controller that holds a view, under the name the settings screens use. */
class ViewNavigation(val navController: NavController) {
    /** Leaves the current screen for the one below it. */
    fun back() = navController.popBackStack()

    companion object {
        @JvmStatic
        fun find(view: View) = ViewNavigation(Navigation.findNavController(view))
    }
}
