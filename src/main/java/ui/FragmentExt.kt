package ui

import androidx.fragment.app.Fragment
import com.renmetix.androidcore.CoreActivity

/** The screens' way to their activity. */
object FragmentExt {
    /** The CoreActivity that hosts [fragment]; a fragment outside it throws. */
    @JvmStatic
    fun requireCoreActivity(fragment: Fragment): CoreActivity = fragment.requireActivity() as CoreActivity
}
