package navigation

import android.view.View
import androidx.appcompat.widget.Toolbar
import ext.ViewDimens

/** The back arrow of a toolbar: goes up one screen in the toolbar's navigation graph. */
class NavigationClickCallback(val toolbar: Toolbar, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewDimens.navController(toolbar).navigateUp()
    }
}
