package ext

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** Sizes of a view in pixels, and the view's NavController. */
object ViewDimens {
    @JvmStatic
    fun density(view: View): Float = view.resources.displayMetrics.density

    @JvmStatic
    fun round(value: Float): Int = Math.round(value)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = round(dp * density(view))

    /** The NavController of the view or of the nearest parent that has one; throws when none has. */
    @JvmStatic
    fun navController(view: View): NavController = Navigation.findNavController(view)
}
