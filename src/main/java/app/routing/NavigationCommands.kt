package app.routing

import androidx.navigation.NavController

object NavigationCommands {
    /**
     * Pops the back stack back to [destinationId], which stays on top (NavigateAction without
     * popInclusive). [options] and [defaults] stand where the compiled call passes its defaulted
     * arguments; they change nothing.
     */
    @JvmStatic
    fun popTo(controller: NavController, destinationId: Int, options: Any?, defaults: Int): Boolean =
        controller.popBackStack(destinationId, false)
}
