package app.ui.binding

import android.view.View
import app.component.ComponentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lorvato.ReporterPostCell
import lorvato.profileClick

/**
 * The click listener of a reporter post's views (ArticleCardBinding2); kind selects the action:
 * 0 a tap on the post opens it, as a tap on any cell does; 1 the edit button shows the post's edit
 * menu; 2 the author's name or picture opens the author's profile; 3 the progress bar of a post
 * being sent (its stop mark, contentDescriptions.cancelPost) cancels the post's upload and removes
 * the post. cell must be set before a click.
 */
class ArticleClickListener(val kind: Int) : View.OnClickListener {

    @JvmField var cell: ReporterPostCell? = null

    override fun onClick(view: View) {
        val cell = cell!!
        when (kind) {
            0 -> cell.bind(view)
            1 -> cell.context2.showPopupMenu(view)
            2 -> cell.context2.articleDetail.authorsProfile?.let { profile ->
                GlobalScope.launch(Dispatchers.Main) { cell.profileClick(profile, view) }
            }
            else -> GlobalScope.launch(Dispatchers.IO) {
                val component = cell.engagement.rootContext.root.component
                ComponentHolder(component.notificationHelper, component.serviceFactory).processArticle(cell.engagement)
            }
        }
    }
}
