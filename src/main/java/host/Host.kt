package host

import androidx.fragment.app.Fragment
import com.renmetix.androidcore.CoreActivity
import ui.FragmentExt

/**
 * The activity that hosts a screen (FragmentExt.requireCoreActivity), under the names the settings
 * table screen sets its back-press handler on.
 */
fun Fragment.findNavController(): CoreActivity = FragmentExt.requireCoreActivity(this)

fun getHost(fragment: Fragment): CoreActivity = FragmentExt.requireCoreActivity(fragment)
