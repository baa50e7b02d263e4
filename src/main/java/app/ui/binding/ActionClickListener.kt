/*
 * Routes a click to one of four actions picked by the fixed `kind` code, using whatever object was
 * stored in `presenter` before the click. Kind 0 opens an edit/delete popup, kind 1 starts a
 * profile action for the comment's profile, and kind 2 opens a single-item flag popup with a
 * tinted icon. Any other kind hands the view to the comment cell's `bind`. `presenter` must hold a
 * CommentCell, or a ContentItem for kind 2; otherwise the cast in `onClick` throws.
 */
package app.ui.binding

import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.comments2.CommentCell
import app.comments2.CommentMenuListener
import app.comments2.ProfileActionCoroutine
import app.comments3.CommentViewState as CommentCellStyle
import app.gallery.ContentItem
import app.notificationcenter.MenuClickListener
import app.style.IconSource
import app.style.loadDrawable
import app.style.StyleKey
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActionClickListener(val kind: Int) : View.OnClickListener {

    /**
     * Set by the owner before clicks arrive; its required type depends on `kind`.
     */
    @JvmField var presenter: Any? = null
    
    override fun onClick(view: View) {
        when(kind) {
            0->{ // edit/delete menu
                val pres = presenter as CommentCell
                val popup = PopupMenu(view.context, view)
                // Both entries use item id 0 and differ only by their order value of 0 and 1.
                popup.menu.add(0, 0, 0, pres.context.settingsManager.translateKey(StringKey.EDIT))
                popup.menu.add(0, 0, 1, pres.context.settingsManager.translateKey(StringKey.DELETE))
                popup.setOnMenuItemClickListener(CommentMenuListener(pres, 0))
                popup.show()
            }
            1->{ // profile action
                val pres = presenter as CommentCell

                val profile = pres.commentContext.profile
                // A null profile makes the click do nothing.
                if(profile!=null) {
                    // Runs on the main dispatcher in GlobalScope, so the coroutine is not tied to
                    // any view lifecycle.
                    GlobalScope.launch(Dispatchers.Main) { ProfileActionCoroutine(profile, pres, view) }
                }

            }
            2->{ // flag menu
                val pres = presenter as ContentItem

                val popup = PopupMenu(view.context, view)
                val flag = popup.menu.add(0, 0,0, pres.contentDescriptions.getString(StringKey.FLAG_CONTENT_COMMENT_TITLE))
                flag.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                // Tints the flag icon with the comment style's body text color, so `viewState`
                // must be a CommentViewState here.
                val drawable = IconSource.FLAG.loadDrawable(view.context).also { it.setTint((pres.viewState as CommentCellStyle).getColorProperty(StyleKey.BODY_TEXT_COLOR)) }
                flag.icon = drawable
                popup.setOnMenuItemClickListener(MenuClickListener(1, view, pres))
                // `setForceShowIcon` exists only from API 29 (Q); on older devices the popup may
                // hide the icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){popup.setForceShowIcon(true)}
                popup.show()
            }
            else -> { // everything else
                val pres = presenter as CommentCell
                pres.bind(view)
            }
        }
    }
}
