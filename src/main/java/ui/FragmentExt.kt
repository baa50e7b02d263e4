package ui

import androidx.fragment.app.Fragment
import com.renmetix.androidcore.CoreActivity

/** Fragment helpers that the settings table's back handling (DispatchingInvoker kind 8) calls. */
object FragmentExt {
    /** The fragment's activity as the main screen; throws when it is not attached to one. */
    @JvmStatic
    fun requireCoreActivity(fragment: Fragment): CoreActivity = fragment.requireActivity() as CoreActivity
}
