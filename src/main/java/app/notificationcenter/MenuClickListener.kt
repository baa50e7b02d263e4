package app.notificationcenter

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.gallery.ContentItem
import app.navigation.ActionRouter

/**
 * The flag menu of a cell (kind 1, the only kind built): its item, order 0, opens the flag-content
 * screen for the cell's context, as the article cells' flag menu does.
 */
class MenuClickListener(private val kind: Int, private val view: View, private val item: ContentItem) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean = when (kind) {
        1 -> {
            // Other orders return false, leaving the click unhandled.
            if (menuItem.order == 0) {
                ActionRouter.openFlagContent(item.context.createRouter(), view, item.context)
                true
            } else false
        }
        else -> throw IllegalArgumentException("MenuClickListener kind $kind is built nowhere")
    }
}
