package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * Where the started screen listens for the navigation that its content asks for: a plugin screen
 * sets [navigationListener] on start and clears it on stop.
 */
object NavigationHolder {
    @JvmStatic var navigationListener: ((NavDirections) -> Unit)? = null
}

fun Fragment.getNavigationHolder() = NavigationHolder
