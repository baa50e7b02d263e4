package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.navbar.ButtonMenuItem
import app.navbar.IconButton
import app.navbar.NavigationBarConfig

/**
 * Menu clicks of a navigation bar: a menu item's id is the index of its item in the config's
 * buttons, whose action (an icon button's payload, as its binding's click runs it) runs with the
 * item's view (the toolbar when it has none).
 */
class ToolbarMenuCallback(val config: NavigationBarConfig, val kind: Int, val toolbar: Toolbar) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val view = menuItem.actionView ?: toolbar
        when (val item = config.buttons.getOrNull(menuItem.itemId)) {
            is ButtonMenuItem -> item.actionHandler.invoke(view)
            is IconButton -> (item.payload as Function1<Any?, Any?>).invoke(view)
            else -> return false
        }
        return true
    }
}
