package navlookup

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/** The steps of finding a view's NavController: up to the parent, and the controller set on a view. */
object NavLookups {
    @JvmField
    val PARENT_VIEW: (View) -> View? = { it.parent as? View }

    @JvmField
    val VIEW_NAV_CONTROLLER: (View) -> NavController? = { view ->
        when (val tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            is NavController -> tag
            else -> null
        }
    }
}
