package app.navhelper

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

object NavigationHelper {
    /**
     * Navigates by action or destination id. An id that the current destination cannot reach
     * (a second tap while the first navigation is under way has left that destination) is logged
     * and dropped instead of crashing the app.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(controller: NavController, resId: Int, args: Bundle? = null, navOptions: NavOptions? = null, extras: Navigator.Extras? = null) {
        try {
            controller.navigate(resId, args, navOptions, extras)
        } catch (e: IllegalArgumentException) {
            Log.w("NavigationHelper", "No navigation to $resId from ${controller.currentDestination}", e)
        }
    }
}
