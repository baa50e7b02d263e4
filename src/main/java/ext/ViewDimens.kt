package ext

import android.view.View
import androidx.navigation.NavController
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import navlookup.NavLookups

/** Sizes of a view in pixels, and the view's NavController. */
object ViewDimens {
    @JvmStatic
    fun density(view: View): Float = view.resources.displayMetrics.density

    @JvmStatic
    fun round(value: Float): Int = Math.round(value)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = round(dp * density(view))

    /**
     * The NavController of the view or of the nearest parent that has one; in a dialog's window,
     * which no host's view holds, the one that shows the dialog's fragment. Throws when none has.
     */
    @JvmStatic
    fun navController(view: View): NavController = generateSequence(view, NavLookups.PARENT_VIEW).mapNotNull(NavLookups.VIEW_NAV_CONTROLLER).firstOrNull()
        ?: NavHostFragment.findNavController(FragmentManager.findFragment(view))
}
